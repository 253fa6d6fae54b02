// Stand-in for Tink's PredefinedAeadParameters: each method gives one fixed AEAD choice (kind and key size).
package com.google.crypto.tink.aead;

/**
 * Unlike Tink, whose choices also fix IV and tag sizes and an output prefix, these carry only key
 * size.
 */
public final class PredefinedAeadParameters {
    public static AesGcmParameters aes128Gcm() {
        return new AesGcmParameters(16);
    }

    public static AesGcmParameters aes256Gcm() {
        return new AesGcmParameters(32);
    }

    public static AesEaxParameters aes128Eax() {
        return new AesEaxParameters(16);
    }

    public static AesEaxParameters aes256Eax() {
        return new AesEaxParameters(32);
    }

    public static AesCtrHmacAeadParameters aes128CtrHmacSha256() {
        return new AesCtrHmacAeadParameters(16);
    }

    public static AesCtrHmacAeadParameters aes256CtrHmacSha256() {
        return new AesCtrHmacAeadParameters(32);
    }

    public static ChaCha20Poly1305Parameters chaCha20Poly1305() {
        return new ChaCha20Poly1305Parameters(32);
    }

    public static AesGcmSivParameters aes128GcmSiv() {
        return new AesGcmSivParameters(16);
    }
}
