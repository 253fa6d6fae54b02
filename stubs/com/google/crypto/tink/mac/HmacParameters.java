// Stand-in for Tink's HmacParameters: describes HMAC keys by their key size in bytes.
package com.google.crypto.tink.mac;

import com.google.crypto.tink.Parameters;

public final class HmacParameters extends Parameters {
    public HmacParameters(int keySize) {
        super(keySize);
    }
}
