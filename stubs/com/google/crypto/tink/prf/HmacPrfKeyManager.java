// Stand-in for Tink's HmacPrfKeyManager: makes new HMAC PRF keys of random bytes.
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class HmacPrfKeyManager {
    public static Key createHmacPrfKey(HmacPrfParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
