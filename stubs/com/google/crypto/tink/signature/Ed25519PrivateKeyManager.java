// Stand-in for Tink's Ed25519PrivateKeyManager: makes new Ed25519 private keys of random bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class Ed25519PrivateKeyManager {
    public static Key createEd25519Key(Ed25519Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
