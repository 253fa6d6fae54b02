// Stand-in for Tink's HpkeParameters: describes HPKE private keys by their key size in bytes.
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Parameters;

public final class HpkeParameters extends Parameters {
    public HpkeParameters(int keySize) {
        super(keySize);
    }
}
