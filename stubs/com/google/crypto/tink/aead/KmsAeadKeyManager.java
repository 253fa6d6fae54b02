// Stand-in for Tink's KmsAeadKeyManager: a KMS key has no secret of its own; its material is the key URI.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

import java.nio.charset.StandardCharsets;

public final class KmsAeadKeyManager {
    public static Key createKmsAeadKey(LegacyKmsAeadParameters parameters, Integer idRequirement) {
        return new Key(parameters, idRequirement, parameters.keyUri.getBytes(StandardCharsets.UTF_8));
    }
}
