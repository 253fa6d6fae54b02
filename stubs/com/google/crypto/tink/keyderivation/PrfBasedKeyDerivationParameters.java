// Stand-in for Tink's PrfBasedKeyDerivationParameters: describes PRF-based key derivation keys by their key size in bytes.
package com.google.crypto.tink.keyderivation;

import com.google.crypto.tink.Parameters;

public final class PrfBasedKeyDerivationParameters extends Parameters {
    public PrfBasedKeyDerivationParameters(int keySize) {
        super(keySize);
    }
}
