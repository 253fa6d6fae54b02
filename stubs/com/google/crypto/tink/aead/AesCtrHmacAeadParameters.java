// Stand-in for Tink's AesCtrHmacAeadParameters: describes AES-CTR-HMAC AEAD keys by their key size in bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Parameters;

public final class AesCtrHmacAeadParameters extends Parameters {
    public AesCtrHmacAeadParameters(int keySize) {
        super(keySize);
    }
}
