// Stand-in for Tink's AesEaxParameters: describes AES-EAX keys by their key size in bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Parameters;

public final class AesEaxParameters extends Parameters {
    public AesEaxParameters(int keySize) {
        super(keySize);
    }
}
