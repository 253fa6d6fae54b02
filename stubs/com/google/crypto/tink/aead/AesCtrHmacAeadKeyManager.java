// Stand-in for Tink's AesCtrHmacAeadKeyManager: makes new AES-CTR-HMAC AEAD keys of random bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesCtrHmacAeadKeyManager {
    public static Key createAesCtrHmacAeadKey(AesCtrHmacAeadParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
