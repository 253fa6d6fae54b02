/*
 * Four mutable fields: the ints start at 0, and pendingError starts null.
 */
package unnamed;

public final class MetricsCollector {
    public int ioErrorType;
    public int droppedFrames;
    public int playedFrames;
    public PlaybackError pendingError;
}
