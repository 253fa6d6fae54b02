package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.WindowInsets;

/**
 * Wraps the platform WindowInsets (null when there are none) and the impl that answers for them.
 * With platform insets the impl reads each type's amounts from them; without, it is the
 * WindowInsetsImpl fallback that reports none.
 */
public final class WindowInsetsHolder {
    public final WindowInsets platform;
    public final WindowInsetsImpl impl;

    public WindowInsetsHolder(WindowInsets platform) {
        this.platform = platform;
        this.impl = platform == null ? new WindowInsetsImpl(this) : new WindowInsetsImpl(this) {
            @Override
            public InsetValues getInsetsForType(int type) {
                if (Build.VERSION.SDK_INT >= 30) {
                    // The type bits are the platform's WindowInsets.Type bits.
                    Insets insets = platform.getInsets(type);
                    return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
                }
                // Before API 30 the system window insets cover the bars and the cutout.
                return new InsetValues(platform.getSystemWindowInsetLeft(), platform.getSystemWindowInsetTop(), platform.getSystemWindowInsetRight(), platform.getSystemWindowInsetBottom());
            }
        };
    }
}
