// Stand-in for Tink's HpkePrivateKeyManager: makes new HPKE private keys of random bytes.
package com.google.crypto.tink.hybrid.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.hybrid.HpkeParameters;

import java.security.GeneralSecurityException;

public final class HpkePrivateKeyManager {
    public static Key createHpkeKey(HpkeParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
