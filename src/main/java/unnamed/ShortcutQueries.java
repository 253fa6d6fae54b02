package unnamed;

import android.content.pm.ShortcutManager;

/** API 30: the app's dynamic shortcuts together with its cached long-lived ones. */
public final class ShortcutQueries {
    public static Iterable listShortcuts(ShortcutManager manager) {
        return manager.getShortcuts(ShortcutManager.FLAG_MATCH_DYNAMIC | ShortcutManager.FLAG_MATCH_CACHED);
    }
}
