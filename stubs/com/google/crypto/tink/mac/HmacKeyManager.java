// Stand-in for Tink's HmacKeyManager: makes new HMAC keys of random bytes.
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Key;

import java.security.GeneralSecurityException;

public final class HmacKeyManager {
    public static Key createNewHmacKey(HmacParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
