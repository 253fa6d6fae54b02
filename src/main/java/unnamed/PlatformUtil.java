/*
 * Platform helpers: the device SDK level and a millisecond-to-microsecond conversion.
 */
package unnamed;

import android.os.Build;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    // An unset time (-9223372036854775807) stays unset.
    public static long msToUs(long timeMs) {
        // For example, 5 ms becomes 5000 us.
        return timeMs == -9223372036854775807L ? timeMs : timeMs * 1000;
    }
}
