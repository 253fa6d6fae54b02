// Stand-in for Tink's JwtRsaSsaPssParameters: describes JWT RSA-SSA-PSS signing keys by their key size in bytes.
package com.google.crypto.tink.jwt;

import com.google.crypto.tink.Parameters;

public final class JwtRsaSsaPssParameters extends Parameters {
    public JwtRsaSsaPssParameters(int keySize) {
        super(keySize);
    }
}
