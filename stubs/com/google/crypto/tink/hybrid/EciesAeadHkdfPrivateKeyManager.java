// Stand-in for Tink's EciesAeadHkdfPrivateKeyManager: makes new ECIES private keys of random bytes.
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class EciesAeadHkdfPrivateKeyManager {
    public static Key createEciesKey(EciesParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
