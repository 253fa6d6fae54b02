// Stand-in for Tink's AesCmacParameters: describes AES-CMAC keys by their key size in bytes.
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Parameters;

public final class AesCmacParameters extends Parameters {
    public AesCmacParameters(int keySize) {
        super(keySize);
    }
}
