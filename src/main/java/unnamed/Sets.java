/*
 * Turns an array into an insertion-ordered set, keeping each duplicate once at its first position.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class Sets {
    public static Set setOf(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }
}
