/*
 * Static helpers: an array viewed as a fixed-size List backed by it, and an overflow throw.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class Checks {
    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
