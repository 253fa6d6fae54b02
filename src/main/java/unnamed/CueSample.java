/*
 * Pairs a cue sample's raw bytes with its time, both final.
 */
package unnamed;

public final class CueSample {
    public final byte[] data;
    public final long timeUs;

    public CueSample(byte[] data, long timeUs) {
        this.data = data;
        this.timeUs = timeUs;
    }
}
