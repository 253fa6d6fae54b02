/*
 * Holds the fixed description of a single-period timeline. Every value is set once by the
 * constructor and none changes afterwards.
 */
package unnamed;

/** A timeline of one period holding one window; times are in microseconds unless named Ms. */
public final class SinglePeriodTimeline {
    /**
     * Created once when the class loads; a plain Object, it equals only itself, so comparisons go
     * by identity.
     */
    public static final Object UID = new Object();

    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    /**
     * The window's start offset inside the period, in microseconds; a window starting 2 s into the
     * period holds 2000000.
     */
    public final long windowPositionInPeriodUs;
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    /**
     * The three flags are stored as given and are not checked against each other.
     */
    public final boolean isDynamic;
    public final boolean isLive;
    public final Object manifest;
    public final MediaEntry mediaItem;
    public final LiveConfig liveConfig;

    /**
     * Parameters arrive in field order and are assigned without checks, so negative or zero
     * durations are kept as passed.
     */
    public SinglePeriodTimeline(long presentationStartTimeMs, long windowStartTimeMs, long periodDurationUs, long windowDurationUs, long windowPositionInPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic, boolean isLive, Object manifest, MediaEntry mediaItem, LiveConfig liveConfig) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.windowPositionInPeriodUs = windowPositionInPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.manifest = manifest;
        this.mediaItem = mediaItem;
        this.liveConfig = liveConfig;
    }
}
