// Stand-in for Tink's SlhDsaParameters: describes SLH-DSA signing keys by their key size in bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Parameters;

public final class SlhDsaParameters extends Parameters {
    public SlhDsaParameters(int keySize) {
        super(keySize);
    }
}
