// Stand-in for Tink's JwtRsaSsaPkcs1Parameters: describes JWT RSA-SSA-PKCS1 signing keys by their key size in bytes.
package com.google.crypto.tink.jwt;

import com.google.crypto.tink.Parameters;

public final class JwtRsaSsaPkcs1Parameters extends Parameters {
    public JwtRsaSsaPkcs1Parameters(int keySize) {
        super(keySize);
    }
}
