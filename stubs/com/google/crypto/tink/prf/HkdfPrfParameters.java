// Stand-in for Tink's HkdfPrfParameters: describes HKDF PRF keys by their key size in bytes.
package com.google.crypto.tink.prf;

import com.google.crypto.tink.Parameters;

public final class HkdfPrfParameters extends Parameters {
    public HkdfPrfParameters(int keySize) {
        super(keySize);
    }
}
