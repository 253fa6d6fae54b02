// Stand-in for Tink's JwtRsaSsaPssSignKeyManager: makes new JWT RSA-SSA-PSS signing keys of random bytes.
package com.google.crypto.tink.jwt;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class JwtRsaSsaPssSignKeyManager {
    public static Key createJwtRsaSsaPssKey(JwtRsaSsaPssParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
