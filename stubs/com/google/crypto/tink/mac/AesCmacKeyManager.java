// Stand-in for Tink's AesCmacKeyManager: makes new AES-CMAC keys of random bytes.
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class AesCmacKeyManager {
    public static Key createAesCmacKey(AesCmacParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
