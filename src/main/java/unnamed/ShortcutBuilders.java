package unnamed;

import android.content.pm.ShortcutInfo;
import android.view.Window;

/** Calls that need newer APIs, kept apart from their callers' version checks. */
public final class ShortcutBuilders {
    /** Marks a sharing shortcut long-lived, so it outlives its removal from the dynamic list. */
    public static ShortcutInfo.Builder prepare(ShortcutInfo.Builder builder) {
        return builder.setLongLived(true);
    }

    /** Android 10+: no contrast scrim behind the status bar. */
    public static void configureStatusBar(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /** Android 10+: no contrast scrim behind the navigation bar. */
    public static void configureNavigationBar(Window window) {
        window.setNavigationBarContrastEnforced(false);
    }
}
