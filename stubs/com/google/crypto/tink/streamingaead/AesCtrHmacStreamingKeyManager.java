// Stand-in for Tink's AesCtrHmacStreamingKeyManager: makes new AES-CTR-HMAC streaming AEAD keys of random bytes.
package com.google.crypto.tink.streamingaead;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesCtrHmacStreamingKeyManager {
    public static Key createAesCtrHmacStreamingKey(AesCtrHmacStreamingParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
