// Stand-in for Tink's AesGcmHkdfStreamingParameters: describes AES-GCM-HKDF streaming AEAD keys by their key size in bytes.
package com.google.crypto.tink.streamingaead;

import com.google.crypto.tink.Parameters;

public final class AesGcmHkdfStreamingParameters extends Parameters {
    public AesGcmHkdfStreamingParameters(int keySize) {
        super(keySize);
    }
}
