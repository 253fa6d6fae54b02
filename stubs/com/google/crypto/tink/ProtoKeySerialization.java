// Stand-in for Tink's ProtoKeySerialization: a serialized key, as its type URL, its bytes and its ID requirement.
package com.google.crypto.tink;

public final class ProtoKeySerialization {
    public final String typeUrl;
    public final byte[] value;
    public final Integer idRequirement;

    public ProtoKeySerialization(String typeUrl, byte[] value, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.idRequirement = idRequirement;
    }
}
