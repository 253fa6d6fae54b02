// Stand-in for Tink's MlDsaSignKeyManager: makes new ML-DSA private keys from a random seed.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class MlDsaSignKeyManager {
    public static MlDsaPrivateKey createMlDsaKey(MlDsaParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return new MlDsaPrivateKey(parameters, idRequirement, Key.randomMaterial(parameters));
    }
}
