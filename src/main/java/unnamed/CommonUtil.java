/*
 * Clamps value into min..max, so (15, 0, 10) gives 10; if min exceeds max, min wins.
 */
package unnamed;

public final class CommonUtil {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
