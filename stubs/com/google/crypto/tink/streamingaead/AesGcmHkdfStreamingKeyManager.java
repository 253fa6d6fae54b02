// Stand-in for Tink's AesGcmHkdfStreamingKeyManager: makes new AES-GCM-HKDF streaming AEAD keys of random bytes.
package com.google.crypto.tink.streamingaead;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesGcmHkdfStreamingKeyManager {
    public static Key createAesGcmHkdfStreamingKey(AesGcmHkdfStreamingParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
