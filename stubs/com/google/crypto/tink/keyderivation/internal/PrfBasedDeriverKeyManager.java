// Stand-in for Tink's PrfBasedDeriverKeyManager: makes new PRF-based key derivation keys of random bytes.
package com.google.crypto.tink.keyderivation.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.keyderivation.PrfBasedKeyDerivationParameters;

import java.security.GeneralSecurityException;

public final class PrfBasedDeriverKeyManager {
    public static Key createPrfBasedDeriverKey(PrfBasedKeyDerivationParameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return Key.create(parameters, idRequirement);
    }
}
