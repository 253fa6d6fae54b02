// Stand-in for Tink's AesCmacPrfKeyManager: makes new AES-CMAC PRF keys of random bytes.
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesCmacPrfKeyManager {
    public static Key createAesCmacPrfKey(AesCmacPrfParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
