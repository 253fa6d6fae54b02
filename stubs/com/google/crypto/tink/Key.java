// Stand-in for Tink's Key: its parameters, its ID requirement (null for none) and its key material.
package com.google.crypto.tink;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public class Key {
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Parameters parameters;
    public final Integer idRequirement;
    public final byte[] material;

    public Key(Parameters parameters, Integer idRequirement, byte[] material) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
        this.material = material;
    }

    /** Makes a key whose material is fresh random bytes, as many as the parameters' key size. */
    public static Key create(Parameters parameters, Integer idRequirement) throws GeneralSecurityException {
        return new Key(parameters, idRequirement, randomMaterial(parameters));
    }

    public static byte[] randomMaterial(Parameters parameters) throws GeneralSecurityException {
        if (parameters.keySize <= 0) {
            throw new GeneralSecurityException("Invalid key size: " + parameters.keySize);
        }
        byte[] material = new byte[parameters.keySize];
        RANDOM.nextBytes(material);
        return material;
    }
}
