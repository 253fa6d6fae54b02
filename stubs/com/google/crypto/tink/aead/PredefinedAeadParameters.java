// Stand-in for Tink's PredefinedAeadParameters: each method gives one fixed AEAD choice (kind and key size).
package com.google.crypto.tink.aead;

public final class PredefinedAeadParameters {
    public static AesGcmParameters a() {
        return new AesGcmParameters(16);
    }

    public static AesGcmParameters b() {
        return new AesGcmParameters(32);
    }

    public static AesEaxParameters c() {
        return new AesEaxParameters(16);
    }

    public static AesEaxParameters e() {
        return new AesEaxParameters(32);
    }

    public static AesCtrHmacAeadParameters f() {
        return new AesCtrHmacAeadParameters(16);
    }

    public static AesCtrHmacAeadParameters g() {
        return new AesCtrHmacAeadParameters(32);
    }

    public static ChaCha20Poly1305Parameters h() {
        return new ChaCha20Poly1305Parameters(32);
    }

    public static AesGcmSivParameters i() {
        return new AesGcmSivParameters(16);
    }
}
