package unnamed;

// Builds a WindowInsetsHolder, starting empty or from given insets, with some types' amounts replaced.
public abstract class InsetsBuilder {
    public abstract void setInsetsForType(int type, InsetValues values);

    public abstract WindowInsetsHolder build();
}
