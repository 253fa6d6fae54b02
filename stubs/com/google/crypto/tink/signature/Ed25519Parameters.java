// Stand-in for Tink's Ed25519Parameters: describes Ed25519 private keys by their key size in bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Parameters;

public final class Ed25519Parameters extends Parameters {
    public Ed25519Parameters(int keySize) {
        super(keySize);
    }
}
