// Stand-in for Tink's ProtoParametersSerialization: serialized parameters, as a type URL and the key
// format's bytes (here one byte, the key size).
package com.google.crypto.tink;

public final class ProtoParametersSerialization {
    public final String typeUrl;
    public final byte[] value;

    public ProtoParametersSerialization(String typeUrl, byte[] value) {
        this.typeUrl = typeUrl;
        this.value = value;
    }
}
