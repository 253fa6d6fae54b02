// Stand-in for Tink's ParametersSerializer: only its function type, which turns parameters into a serialization.
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoParametersSerialization;

import java.security.GeneralSecurityException;

public interface ParametersSerializer {
    interface ParametersSerializationFunction {
        ProtoParametersSerialization serializeParameters(Parameters parameters) throws GeneralSecurityException;
    }
}
