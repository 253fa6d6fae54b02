// Stand-in for Tink's ChaCha20Poly1305Parameters: describes ChaCha20-Poly1305 keys by their key size in bytes.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Parameters;

public final class ChaCha20Poly1305Parameters extends Parameters {
    public ChaCha20Poly1305Parameters(int keySize) {
        super(keySize);
    }
}
