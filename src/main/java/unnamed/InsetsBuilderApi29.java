package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

// API 29: the platform builder, which can replace only the system window insets per call.
public class InsetsBuilderApi29 extends InsetsBuilder {
    public final WindowInsets.Builder builder;

    public InsetsBuilderApi29() {
        this.builder = new WindowInsets.Builder();
    }

    public InsetsBuilderApi29(WindowInsetsHolder source) {
        this.builder = source.platform == null ? new WindowInsets.Builder() : new WindowInsets.Builder(source.platform);
    }

    @Override
    public void setInsetsForType(int type, InsetValues values) {
        // 647 is the bar and cutout types, which the system window insets stand for.
        if ((type & 647) != 0) {
            this.builder.setSystemWindowInsets(Insets.of(values.left, values.top, values.right, values.bottom));
        }
    }

    @Override
    public WindowInsetsHolder build() {
        return new WindowInsetsHolder(this.builder.build());
    }
}
