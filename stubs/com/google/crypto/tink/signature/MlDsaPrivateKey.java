// Stand-in for Tink's MlDsaPrivateKey: an ML-DSA private key whose material is its secret seed.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;

public final class MlDsaPrivateKey extends Key {
    public MlDsaPrivateKey(MlDsaParameters parameters, Integer idRequirement, byte[] material) {
        super(parameters, idRequirement, material);
    }
}
