// Stand-in for Tink's AesCmacPrfParameters: describes AES-CMAC PRF keys by their key size in bytes.
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Parameters;

public final class AesCmacPrfParameters extends Parameters {
    public AesCmacPrfParameters(int keySize) {
        super(keySize);
    }
}
