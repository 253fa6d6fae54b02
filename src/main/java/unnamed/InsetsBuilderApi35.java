package unnamed;

// API 35: builds as on API 34.
public class InsetsBuilderApi35 extends InsetsBuilderApi34 {
    public InsetsBuilderApi35() {
    }

    public InsetsBuilderApi35(WindowInsetsHolder source) {
        super(source);
    }
}
