// Stand-in for Tink's EcdsaParameters: describes ECDSA signing keys by their key size in bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Parameters;

public final class EcdsaParameters extends Parameters {
    public EcdsaParameters(int keySize) {
        super(keySize);
    }
}
