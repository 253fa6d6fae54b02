// Stand-in for Tink's RsaSsaPssParameters: describes RSA-SSA-PSS signing keys by their key size in bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Parameters;

public final class RsaSsaPssParameters extends Parameters {
    public RsaSsaPssParameters(int keySize) {
        super(keySize);
    }
}
