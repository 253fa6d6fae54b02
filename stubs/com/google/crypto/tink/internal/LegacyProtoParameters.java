// Stand-in for Tink's LegacyProtoParameters: parameters known only by their serialization, whose
// key format is one byte, the key size (any other length gives size 0, which no key can have).
package com.google.crypto.tink.internal;

import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.ProtoParametersSerialization;

public final class LegacyProtoParameters extends Parameters {
    private final ProtoParametersSerialization serialization;

    public LegacyProtoParameters(ProtoParametersSerialization serialization) {
        super(serialization.value.length == 1 ? serialization.value[0] & 0xff : 0);
        this.serialization = serialization;
    }

    public ProtoParametersSerialization getSerialization() {
        return serialization;
    }
}
