// Stand-in for Tink's JwtEcdsaSignKeyManager: makes new JWT ECDSA signing keys of random bytes.
package com.google.crypto.tink.jwt;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class JwtEcdsaSignKeyManager {
    public static Key createJwtEcdsaKey(JwtEcdsaParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
