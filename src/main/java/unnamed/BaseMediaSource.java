/*
 * Declares the abstract hooks a media source implements for preparing, releasing, item handling
 * and period creation, and keeps in a public field the last timeline a subclass hands to
 * refreshSourceInfo.
 */
package unnamed;

/** A source of media periods; refreshSourceInfo publishes the source's current timeline. */
public abstract class BaseMediaSource {
    public SinglePeriodTimeline timeline;

    public abstract void prepareSourceInternal(TransferListener mediaTransferListener);

    public abstract void releaseSourceInternal();

    public abstract void setMediaItem(MediaEntry mediaItem);

    public abstract MediaEntry getMediaItem();

    public abstract void maybeThrowSourceInfoRefreshError();

    public abstract MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs);

    public abstract void releasePeriod(MediaPeriod mediaPeriod);

    protected final void refreshSourceInfo(SinglePeriodTimeline timeline) {
        // Each call overwrites the previous timeline.
        this.timeline = timeline;
    }
}
