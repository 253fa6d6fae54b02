package unnamed;

// API 34: builds as on API 31.
public class InsetsBuilderApi34 extends InsetsBuilderApi31 {
    public InsetsBuilderApi34() {
    }

    public InsetsBuilderApi34(WindowInsetsHolder source) {
        super(source);
    }
}
