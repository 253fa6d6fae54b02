// Stand-in for Tink's RsaSsaPkcs1Parameters: describes RSA-SSA-PKCS1 signing keys by their key size in bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Parameters;

public final class RsaSsaPkcs1Parameters extends Parameters {
    public RsaSsaPkcs1Parameters(int keySize) {
        super(keySize);
    }
}
