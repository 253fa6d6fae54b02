// Stand-in for Tink's RsaSsaPssSignKeyManager: makes new RSA-SSA-PSS signing keys of random bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class RsaSsaPssSignKeyManager {
    public static Key createRsaSsaPssKey(RsaSsaPssParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
