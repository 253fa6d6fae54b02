// Stand-in for Tink's JwtHmacParameters: describes JWT HMAC keys by their key size in bytes.
package com.google.crypto.tink.jwt;

import com.google.crypto.tink.Parameters;

public final class JwtHmacParameters extends Parameters {
    public JwtHmacParameters(int keySize) {
        super(keySize);
    }
}
