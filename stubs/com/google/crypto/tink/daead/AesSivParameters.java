// Stand-in for Tink's AesSivParameters: describes AES-SIV keys by their key size in bytes.
package com.google.crypto.tink.daead;

import com.google.crypto.tink.Parameters;

public final class AesSivParameters extends Parameters {
    public AesSivParameters(int keySize) {
        super(keySize);
    }
}
