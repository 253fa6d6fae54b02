package unnamed;

import android.graphics.Insets;

// API 30 and later: the platform builder sets each type's insets.
public class InsetsBuilderApi30 extends InsetsBuilderApi29 {
    public InsetsBuilderApi30() {
    }

    public InsetsBuilderApi30(WindowInsetsHolder source) {
        super(source);
    }

    @Override
    public void setInsetsForType(int type, InsetValues values) {
        this.builder.setInsets(type, Insets.of(values.left, values.top, values.right, values.bottom));
    }
}
