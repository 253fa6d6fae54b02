// Stand-in for Tink's RsaSsaPkcs1SignKeyManager: makes new RSA-SSA-PKCS1 signing keys of random bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class RsaSsaPkcs1SignKeyManager {
    public static Key createRsaSsaPkcs1Key(RsaSsaPkcs1Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
