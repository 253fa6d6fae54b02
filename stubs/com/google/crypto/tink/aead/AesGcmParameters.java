// Stand-in for Tink's AesGcmParameters: describes AES-GCM keys by their key size in bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Parameters;

public final class AesGcmParameters extends Parameters {
    public AesGcmParameters(int keySize) {
        super(keySize);
    }
}
