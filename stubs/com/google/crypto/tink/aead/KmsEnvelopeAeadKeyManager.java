// Stand-in for Tink's KmsEnvelopeAeadKeyManager: an envelope key's material is its key-encryption key's URI.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

import java.nio.charset.StandardCharsets;

public final class KmsEnvelopeAeadKeyManager {
    public static Key createKmsEnvelopeAeadKey(LegacyKmsEnvelopeAeadParameters parameters, Integer idRequirement) {
        return new Key(parameters, idRequirement, parameters.keyUri.getBytes(StandardCharsets.UTF_8));
    }
}
