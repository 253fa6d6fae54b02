package unnamed;

// API 36: builds as on API 35.
public class InsetsBuilderApi36 extends InsetsBuilderApi35 {
    public InsetsBuilderApi36() {
    }

    public InsetsBuilderApi36(WindowInsetsHolder source) {
        super(source);
    }
}
