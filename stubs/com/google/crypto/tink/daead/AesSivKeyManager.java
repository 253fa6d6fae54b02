// Stand-in for Tink's AesSivKeyManager: makes new AES-SIV keys of random bytes.
package com.google.crypto.tink.daead;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesSivKeyManager {
    public static Key newKey(AesSivParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
