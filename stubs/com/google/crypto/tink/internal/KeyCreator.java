// Stand-in for Tink's KeyCreator: makes a new key from parameters and an ID requirement.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;

import java.security.GeneralSecurityException;

public interface KeyCreator {
    Key createKey(Parameters parameters, Integer idRequirement) throws GeneralSecurityException;
}
