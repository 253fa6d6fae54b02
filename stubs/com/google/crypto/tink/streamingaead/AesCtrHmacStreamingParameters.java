// Stand-in for Tink's AesCtrHmacStreamingParameters: describes AES-CTR-HMAC streaming AEAD keys by their key size in bytes.
package com.google.crypto.tink.streamingaead;

import com.google.crypto.tink.Parameters;

public final class AesCtrHmacStreamingParameters extends Parameters {
    public AesCtrHmacStreamingParameters(int keySize) {
        super(keySize);
    }
}
