// Stand-in for Tink's EcdsaSignKeyManager: makes new ECDSA signing keys of random bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class EcdsaSignKeyManager {
    public static Key createEcdsaKey(EcdsaParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
