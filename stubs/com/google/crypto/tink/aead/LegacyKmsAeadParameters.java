// Stand-in for Tink's LegacyKmsAeadParameters: describes a KMS AEAD key by its key URI.
package com.google.crypto.tink.aead;

import com.google.crypto.tink.Parameters;

public final class LegacyKmsAeadParameters extends Parameters {
    public final String keyUri;

    public LegacyKmsAeadParameters(String keyUri) {
        super(0);
        this.keyUri = keyUri;
    }
}
