// Stand-in for Tink's ParametersParser: only its function type, which turns a serialization into parameters.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoParametersSerialization;

import java.security.GeneralSecurityException;

public interface ParametersParser {
    interface ParametersParsingFunction {
        Parameters parseParameters(ProtoParametersSerialization serialization) throws GeneralSecurityException;
    }
}
