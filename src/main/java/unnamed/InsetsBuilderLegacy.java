package unnamed;

import android.view.WindowInsets;

// Below API 29 there is no platform builder: the system window insets of the source are replaced.
public class InsetsBuilderLegacy extends InsetsBuilder {
    public WindowInsets insets;

    public InsetsBuilderLegacy() {
    }

    public InsetsBuilderLegacy(WindowInsetsHolder source) {
        this.insets = source.platform;
    }

    @Override
    public void setInsetsForType(int type, InsetValues values) {
        // 647 is the bar and cutout types, which the system window insets stand for.
        if (this.insets != null && (type & 647) != 0) {
            this.insets = this.insets.replaceSystemWindowInsets(values.left, values.top, values.right, values.bottom);
        }
    }

    @Override
    public WindowInsetsHolder build() {
        return new WindowInsetsHolder(this.insets);
    }
}
