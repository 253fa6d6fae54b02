package unnamed;

public abstract class TrackedChunk extends BaseChunk {
    public final long chunkIndex;

    public TrackedChunk(DataSourceHandle dataSource, DataSpecification dataSpec, TrackFormat trackFormat, int i, Object obj, long j, long j2, long j3) {
        super(dataSource, dataSpec, 1, trackFormat, i, obj, j, j2);
        // A null format throws NullPointerException here, after the superclass has already
        // received it.
        trackFormat.getClass();
        this.chunkIndex = j3;
    }

    public boolean isSeekable() {
        throw null;
    }

    public long nextSequenceNumber() {
        // A chunkIndex of -1 means unknown, and the next number then stays -1. Otherwise it is the
        // index plus one.
        long j = this.chunkIndex;
        if (j != -1) {
            return j + 1;
        }
        return -1;
    }
}
