// Stand-in for Tink's JwtHmacKeyManager: makes new JWT HMAC keys of random bytes.
package com.google.crypto.tink.jwt;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class JwtHmacKeyManager {
    public static Key createJwtHmacKey(JwtHmacParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
