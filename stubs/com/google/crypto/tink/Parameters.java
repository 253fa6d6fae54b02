// Stand-in for Tink's Parameters: describes the keys to make, here by their key size in bytes.
package com.google.crypto.tink;

public abstract class Parameters {
    public final int keySize;

    protected Parameters(int keySize) {
        this.keySize = keySize;
    }
}
