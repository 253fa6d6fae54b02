// Stand-in for Tink's HmacPrfParameters: describes HMAC PRF keys by their key size in bytes.
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Parameters;

public final class HmacPrfParameters extends Parameters {
    public HmacPrfParameters(int keySize) {
        super(keySize);
    }
}
