/*
 * Records the source and spec a chunk is loaded from, its type, the track format with the reason
 * and data behind its selection, and the microsecond span it covers, none of which changes after
 * construction.
 */
package unnamed;

/** A piece of media loaded from dataSpec, covering startTimeUs to endTimeUs of one track. */
public abstract class BaseChunk {
    public final DataSourceHandle dataSource;
    public final DataSpecification dataSpec;
    public final int type;
    public final TrackFormat trackFormat;
    /**
     * Stored as given; this class never reads the selection reason or data itself.
     */
    public final int trackSelectionReason;
    public final Object trackSelectionData;
    public final long startTimeUs;
    /**
     * Both times are stored as passed; the constructor checks no ordering between them.
     */
    public final long endTimeUs;

    public BaseChunk(DataSourceHandle dataSource, DataSpecification dataSpec, int type, TrackFormat trackFormat, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        this.dataSource = dataSource;
        this.dataSpec = dataSpec;
        this.type = type;
        this.trackFormat = trackFormat;
        this.trackSelectionReason = trackSelectionReason;
        this.trackSelectionData = trackSelectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
