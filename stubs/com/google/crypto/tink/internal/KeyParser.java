// Stand-in for Tink's KeyParser: only its function type, which turns a serialization into a key.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.SecretKeyAccess;

import java.security.GeneralSecurityException;

public interface KeyParser {
    interface KeyParsingFunction {
        Key parseKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException;
    }
}
