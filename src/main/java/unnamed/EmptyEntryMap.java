/*
 * Shares Collections.EMPTY_MAP, which is immutable, so any put throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyEntryMap {
    public static final Map INSTANCE = Collections.EMPTY_MAP;
}
