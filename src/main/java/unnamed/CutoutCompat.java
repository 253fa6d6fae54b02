/*
 * Stores mode in layoutInDisplayCutoutMode; nothing changes until the params reach a window.
 */
package unnamed;

import android.view.WindowManager;

public final class CutoutCompat {
    public static void setMode(WindowManager.LayoutParams params, int mode) {
        params.layoutInDisplayCutoutMode = mode;
    }
}
