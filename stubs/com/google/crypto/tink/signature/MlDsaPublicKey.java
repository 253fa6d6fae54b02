// Stand-in for Tink's MlDsaPublicKey: an ML-DSA public key whose material is its public key bytes.
package com.google.crypto.tink.signature;

import com.google.crypto.tink.Key;

public final class MlDsaPublicKey extends Key {
    public MlDsaPublicKey(MlDsaParameters parameters, Integer idRequirement, byte[] material) {
        super(parameters, idRequirement, material);
    }
}
