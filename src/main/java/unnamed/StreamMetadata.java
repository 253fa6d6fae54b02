/*
 * Keeps a stream's sample rate and total sample count together, unchanged after construction.
 */
package unnamed;

public final class StreamMetadata {
    public final int sampleRate;
    public final long totalSamples;

    public StreamMetadata(int sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
