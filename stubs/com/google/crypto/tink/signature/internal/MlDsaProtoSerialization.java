// Stand-in for Tink's MlDsaProtoSerialization: turns ML-DSA parameters and keys into type URL + bytes
// and back. Parameters are one byte, the seed size; keys are their material.
package com.google.crypto.tink.signature.internal;

import com.google.crypto.tink.ProtoKeySerialization;
import com.google.crypto.tink.ProtoParametersSerialization;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.signature.MlDsaParameters;
import com.google.crypto.tink.signature.MlDsaPrivateKey;
import com.google.crypto.tink.signature.MlDsaPublicKey;

import java.security.GeneralSecurityException;

public final class MlDsaProtoSerialization {
    public static final String PRIVATE_TYPE_URL = "type.googleapis.com/google.crypto.tink.MlDsaPrivateKey";
    public static final String PUBLIC_TYPE_URL = "type.googleapis.com/google.crypto.tink.MlDsaPublicKey";

    private static void checkTypeUrl(String typeUrl, String expected) throws GeneralSecurityException {
        if (!expected.equals(typeUrl)) {
            throw new GeneralSecurityException("Wrong type URL " + typeUrl + ", expected " + expected);
        }
    }

    private static void requireAccess(SecretKeyAccess access) throws GeneralSecurityException {
        if (access == null) {
            throw new GeneralSecurityException("Secret key access required");
        }
    }

    public static MlDsaPublicKey parsePublicKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        checkTypeUrl(serialization.typeUrl, PUBLIC_TYPE_URL);
        // Any byte length is accepted and becomes the key size, whereas Tink parses a protobuf and
        // rejects public keys of the wrong size.
        return new MlDsaPublicKey(new MlDsaParameters(serialization.value.length), serialization.idRequirement, serialization.value);
    }

    public static MlDsaParameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException {
        checkTypeUrl(serialization.typeUrl, PRIVATE_TYPE_URL);
        if (serialization.value.length != 1) {
            throw new GeneralSecurityException("Bad ML-DSA key format");
        }
        return new MlDsaParameters(serialization.value[0] & 0xff);
    }

    public static ProtoKeySerialization serializePublicKey(MlDsaPublicKey key, SecretKeyAccess access) {
        return new ProtoKeySerialization(PUBLIC_TYPE_URL, key.material, key.idRequirement);
    }

    public static MlDsaPrivateKey parsePrivateKey(ProtoKeySerialization serialization, SecretKeyAccess access) throws GeneralSecurityException {
        checkTypeUrl(serialization.typeUrl, PRIVATE_TYPE_URL);
        requireAccess(access);
        // The bytes are kept as the seed at whatever length they have, whereas Tink parses a
        // protobuf, checks the seed size and rebuilds the public key from the seed.
        return new MlDsaPrivateKey(new MlDsaParameters(serialization.value.length), serialization.idRequirement, serialization.value);
    }

    public static ProtoParametersSerialization serializeParameters(MlDsaParameters parameters) {
        return new ProtoParametersSerialization(PRIVATE_TYPE_URL, new byte[] {(byte) parameters.keySize});
    }

    public static ProtoKeySerialization serializePrivateKey(MlDsaPrivateKey key, SecretKeyAccess access) throws GeneralSecurityException {
        requireAccess(access);
        return new ProtoKeySerialization(PRIVATE_TYPE_URL, key.material, key.idRequirement);
    }
}
