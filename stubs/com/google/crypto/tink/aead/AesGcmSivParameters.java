// Stand-in for Tink's AesGcmSivParameters: describes AES-GCM-SIV keys by their key size in bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Parameters;

public final class AesGcmSivParameters extends Parameters {
    public AesGcmSivParameters(int keySize) {
        super(keySize);
    }
}
