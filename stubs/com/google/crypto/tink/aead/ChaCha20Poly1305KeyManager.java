// Stand-in for Tink's ChaCha20Poly1305KeyManager: makes new ChaCha20-Poly1305 keys of random bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class ChaCha20Poly1305KeyManager {
    public static Key createChaChaKey(ChaCha20Poly1305Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
