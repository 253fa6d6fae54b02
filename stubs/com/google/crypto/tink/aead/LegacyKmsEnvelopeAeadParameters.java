// Stand-in for Tink's LegacyKmsEnvelopeAeadParameters: describes a KMS envelope AEAD key by its key-encryption key's URI.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Parameters;

public final class LegacyKmsEnvelopeAeadParameters extends Parameters {
    public final String keyUri;

    public LegacyKmsEnvelopeAeadParameters(String keyUri) {
        super(0);
        this.keyUri = keyUri;
    }
}
