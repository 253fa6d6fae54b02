package unnamed;

import android.content.pm.ShortcutInfo;

/** API 33: keeps a patient's sharing shortcut in the share sheet and out of the launcher. */
public final class ShortcutOptions {
    public static ShortcutInfo.Builder apply(ShortcutInfo.Builder builder) {
        return builder.setExcludedFromSurfaces(ShortcutInfo.SURFACE_LAUNCHER);
    }
}
