// Stand-in for Tink's MutableKeyCreationRegistry: makes a legacy key of the parameters' type URL
// with random material of their key size.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.ProtoKeySerialization;

import java.security.GeneralSecurityException;

public final class MutableKeyCreationRegistry {
    public static LegacyProtoKey createLegacyProtoKey(LegacyProtoParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        byte[] material = Key.randomMaterial(parameters);
        return new LegacyProtoKey(parameters, new ProtoKeySerialization(parameters.getSerialization().typeUrl, material, idRequirement));
    }
}
