/*
 * The caller owns data and position; position starts at 0, and each read advances it by the bytes
 * it consumed.
 */
package unnamed;

/** Reads big-endian values from a byte array, moving a position forward. */
public final class ParsableBuffer {
    public final byte[] data;
    public int position;

    public ParsableBuffer(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    /**
     * Masking with 0xFF makes the byte 0xFF read as 255, not -1.
     */
    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readInt() {
        // The four reads run left to right, so bytes 00 00 01 02 give 258.
        return readUnsignedByte() << 24 | readUnsignedByte() << 16 | readUnsignedByte() << 8 | readUnsignedByte();
    }

    public byte[] readBytes(int length) {
        // Copies the bytes, so later changes to data do not affect the returned array.
        byte[] bytes = java.util.Arrays.copyOfRange(data, position, position + length);
        position += length;
        return bytes;
    }
}
