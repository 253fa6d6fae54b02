/*
 * Abstract chunk that adds a chunk index to BaseChunk, always passing 1 as the base's third
 * constructor argument. It derives the next sequence number from that index.
 */
package unnamed;

public abstract class TrackedChunk extends BaseChunk {
    public final long chunkIndex;

    public TrackedChunk(DataSourceHandle dataSource, DataSpecification dataSpec, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long chunkIndex) {
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs);
        trackFormat.getClass();
        this.chunkIndex = chunkIndex;
    }

    public boolean isSeekable() {
        throw null;
    }

    public long nextSequenceNumber() {
        // An index of -1 passes through unchanged; e.g. index 5 gives 6.
        if (this.chunkIndex != -1) {
            return this.chunkIndex + 1;
        }
        return -1;
    }
}
