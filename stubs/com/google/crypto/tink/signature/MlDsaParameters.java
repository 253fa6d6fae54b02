// Stand-in for Tink's MlDsaParameters: describes ML-DSA signing keys by their key size in bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Parameters;

public final class MlDsaParameters extends Parameters {
    public MlDsaParameters(int keySize) {
        super(keySize);
    }
}
