package unnamed;

// API 31: builds as on API 30.
public class InsetsBuilderApi31 extends InsetsBuilderApi30 {
    public InsetsBuilderApi31() {
    }

    public InsetsBuilderApi31(WindowInsetsHolder source) {
        super(source);
    }
}
