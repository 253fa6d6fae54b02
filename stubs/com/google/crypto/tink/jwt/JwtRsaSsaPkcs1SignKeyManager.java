// Stand-in for Tink's JwtRsaSsaPkcs1SignKeyManager: makes new JWT RSA-SSA-PKCS1 signing keys of random bytes.
package com.google.crypto.tink.jwt;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class JwtRsaSsaPkcs1SignKeyManager {
    public static Key createJwtRsaSsaPkcs1Key(JwtRsaSsaPkcs1Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
