package unnamed;

public final class MetricsCollector implements AnalyticsSink {
    public int ioErrorType;
    public int droppedFrames;
    public int playedFrames;
    public PlaybackError pendingError;
}
