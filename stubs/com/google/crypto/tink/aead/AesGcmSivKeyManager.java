// Stand-in for Tink's AesGcmSivKeyManager: makes new AES-GCM-SIV keys of random bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesGcmSivKeyManager {
    public static Key createAesGcmSivKey(AesGcmSivParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
