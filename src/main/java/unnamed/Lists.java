/*
 * Small list helpers over any Iterable or Collection. take copies elements in iteration order and
 * stops once it holds count of them, toList calls take with no practical limit to copy everything,
 * and contains tests each element with StringCompare.areEqual until one matches.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Lists {
    /**
     * Returns false for an empty iterable and true at the first match, without visiting the rest.
     */
    public static boolean contains(Iterable iterable, Object element) {
        for (Object item : iterable) {
            if (StringCompare.areEqual(item, element)) {
                return true;
            }
        }
        return false;
    }

    /** The first count elements, in order. */
    public static List take(int count, Iterable iterable) {
        List list = new ArrayList();
        for (Object item : iterable) {
            // The size check runs before each add, so the list never exceeds count; a count of 0
            // or less gives an empty list, and take(2, [a, b, c]) gives [a, b].
            if (list.size() >= count) {
                // Breaking here leaves the rest of the iterable unvisited.
                break;
            }
            list.add(item);
        }
        return list;
    }

    public static List toList(Iterable iterable) {
        return take(Integer.MAX_VALUE, iterable);
    }

    /** An insertion-ordered set, so duplicates go and the first occurrence keeps its place. */
    public static Set toMutableSet(Collection collection) {
        return new LinkedHashSet(collection);
    }
}
