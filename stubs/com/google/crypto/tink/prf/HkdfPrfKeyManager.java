// Stand-in for Tink's HkdfPrfKeyManager: makes new HKDF PRF keys of random bytes.
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class HkdfPrfKeyManager {
    public static Key createHkdfPrfKey(HkdfPrfParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
