/*
 * Holds an int type, an encryption flag and a byte array kept by reference, not copied.
 */
package unnamed;

public final class TaggedPayload {
    public final int type;
    public final byte[] payload;
    public final boolean isEncrypted;

    public TaggedPayload(int type, boolean isEncrypted, byte[] payload) {
        this.type = type;
        this.payload = payload;
        this.isEncrypted = isEncrypted;
    }
}
