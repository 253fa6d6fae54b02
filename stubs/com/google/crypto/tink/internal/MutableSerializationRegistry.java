// Stand-in for Tink's MutableSerializationRegistry: globalInstance() hands out the one global registry.
package com.google.crypto.tink.internal;

public final class MutableSerializationRegistry {
    private static final MutableSerializationRegistry GLOBAL = new MutableSerializationRegistry();

    private MutableSerializationRegistry() {
    }

    public static MutableSerializationRegistry globalInstance() {
        return GLOBAL;
    }
}
