/*
 * Exposes the platform's shared immutable empty list under a raw List type.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ShortcutDefaults {
    public static final List EMPTY_LIST = Collections.EMPTY_LIST;
}
