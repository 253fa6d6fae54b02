// Stand-in for Tink's LegacyProtoKey: a key known only by its serialization; reading that takes
// secret key access.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.SecretKeyAccess;

import java.security.GeneralSecurityException;

public final class LegacyProtoKey extends Key {
    public final ProtoKeySerialization serialization;

    public LegacyProtoKey(LegacyProtoParameters parameters, ProtoKeySerialization serialization) {
        super(parameters, serialization.idRequirement, serialization.value);
        this.serialization = serialization;
    }

    public ProtoKeySerialization getSerialization(SecretKeyAccess access) throws GeneralSecurityException {
        if (access == null) {
            throw new GeneralSecurityException("Secret key access required");
        }
        return serialization;
    }
}
