/*
 * Sets whether a window's content is kept clear of the system bars, using the window call from API
 * 30 and the decor view's layout flags on older platforms.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowSetup {
    // With fits false the content is laid out under the system bars.
    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(fits);
            return;
        }
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int ui = decor.getSystemUiVisibility();
        // Only these three bits are added or removed; every other visibility bit already in ui is
        // kept either way.
        decor.setSystemUiVisibility(fits ? ui & ~flags : ui | flags);
    }
}
