// Stand-in for Tink's EciesParameters: describes ECIES private keys by their key size in bytes.
package com.google.crypto.tink.hybrid;

import com.google.crypto.tink.Parameters;

public final class EciesParameters extends Parameters {
    public EciesParameters(int keySize) {
        super(keySize);
    }
}
