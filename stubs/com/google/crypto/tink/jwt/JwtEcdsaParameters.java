// Stand-in for Tink's JwtEcdsaParameters: describes JWT ECDSA signing keys by their key size in bytes.
package com.google.crypto.tink.jwt;

import com.google.crypto.tink.Parameters;

public final class JwtEcdsaParameters extends Parameters {
    public JwtEcdsaParameters(int keySize) {
        super(keySize);
    }
}
