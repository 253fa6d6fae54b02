// Stand-in for Tink's KeySerializer: only its function type, which turns a key into a serialization.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.SecretKeyAccess;

import java.security.GeneralSecurityException;

public interface KeySerializer {
    interface KeySerializationFunction {
        ProtoKeySerialization serializeKey(Key key, SecretKeyAccess access) throws GeneralSecurityException;
    }
}
