/*
 * Class loading tests whether a FunctionSet from byte 4 is Serializable.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableCheck {
    static {
        boolean z = (Object) new FunctionSet((byte) 4) instanceof Serializable;
    }
}
