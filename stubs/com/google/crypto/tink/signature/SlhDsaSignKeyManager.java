// Stand-in for Tink's SlhDsaSignKeyManager: makes new SLH-DSA signing keys of random bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class SlhDsaSignKeyManager {
    public static Key createSlhDsaKey(SlhDsaParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
