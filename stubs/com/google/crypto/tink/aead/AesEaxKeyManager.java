// Stand-in for Tink's AesEaxKeyManager: makes new AES-EAX keys of random bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesEaxKeyManager {
    public static Key createAesEaxKey(AesEaxParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
