// Stand-in for Tink's AesGcmKeyManager: makes new AES-GCM keys of random bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesGcmKeyManager {
    public static Key createAesGcmKey(AesGcmParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
