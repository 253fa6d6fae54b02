package unnamed;

/** Hands out track ids firstTrackId, firstTrackId + step, ...; formatId is the id as text. */
public final class TrackIdGenerator {
    private final int firstTrackId;
    private final int step;
    private boolean started;
    public int trackId;
    public String formatId;

    public TrackIdGenerator(int firstTrackId, int step) {
        this.firstTrackId = firstTrackId;
        this.step = step;
    }

    public void generateNewId() {
        trackId = started ? trackId + step : firstTrackId;
        started = true;
        formatId = String.valueOf(trackId);
    }

    /** The ids may be read only after generateNewId. */
    public void checkInitialized() {
        if (!started) {
            throw new IllegalStateException("generateNewId() must be called before reading ids");
        }
    }
}
