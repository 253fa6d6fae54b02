// Stand-in for Tink's PrimitiveConstructor: only its function type, which builds a primitive from a key.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public interface PrimitiveConstructor {
    interface PrimitiveConstructionFunction {
        Object constructPrimitive(Key key) throws GeneralSecurityException;
    }
}
