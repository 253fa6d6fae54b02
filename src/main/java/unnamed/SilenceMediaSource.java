/*
 * Media source of a fixed length built around a static raw stereo 44100 Hz audio format. Preparing
 * publishes a single-period timeline lasting durationUs with the current media item, and every
 * createPeriod call returns a new SilencePeriod of that duration. The media item can be swapped at
 * any time through synchronized accessors, and prepare reads it through the getter.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SilenceMediaSource extends BaseMediaSource {
    public static final TrackFormat SILENT_FORMAT;
    public static final MediaEntry SILENT_MEDIA_SOURCE;
    public static final byte[] SILENCE_BUFFER;

    static {
        TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
        formatBuilder.sampleMimeType = MimeTypeUtil.normalize("audio/raw");
        formatBuilder.channelCount = 2;
        formatBuilder.sampleRate = 44100;
        formatBuilder.pcmEncoding = 2;
        SILENT_FORMAT = new TrackFormat(formatBuilder);
        ClippingPropertiesBuilder clippingBuilder = new ClippingPropertiesBuilder();
        new DrmConfigBuilder();
        List streamKeys = Collections.EMPTY_LIST;
        SequenceView emptySequence = Sequences.EMPTY_VIEW;
        ArraySequence subtitles = ArraySequence.EMPTY;
        LiveConfigBuilder liveBuilder = new LiveConfigBuilder();
        RequestInfo requestInfo = RequestInfo.EMPTY;
        Uri uri = Uri.EMPTY;
        // Uri.EMPTY is a non-null constant, so this always builds a LocalConfig carrying the
        // silent format's MIME type.
        LocalConfig localConfig = uri != null
                ? new LocalConfig(uri, SILENT_FORMAT.sampleMimeType, null, streamKeys, subtitles, null, -9223372036854775807L)
                : null;
        SILENT_MEDIA_SOURCE = new MediaEntry("SilenceMediaSource", new ClippingProperties(clippingBuilder), localConfig,
                new LiveConfig(liveBuilder), EntryMetadata.EMPTY, requestInfo);
        // Java fills the new array with zeros.
        SILENCE_BUFFER = new byte[4096];
    }

    public final long durationUs;

    public MediaEntry mediaItem;

    public SilenceMediaSource(long durationUs, MediaEntry mediaItem) {
        // Negative durations fail the argument check; zero is allowed.
        StringCompare.checkArgument(durationUs >= 0L);
        this.durationUs = durationUs;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        Object periodUid = SinglePeriodTimeline.UID;
        MediaEntry entry = getMediaItem();
        // durationUs is passed in both duration slots and the other arguments are fixed, so only
        // durationUs and the media item vary between sources.
        refreshSourceInfo(
                new SinglePeriodTimeline(
                        -9223372036854775807L,
                        -9223372036854775807L,
                        durationUs,
                        durationUs,
                        0L,
                        0L,
                        true,
                        false,
                        false,
                        null,
                        entry,
                        null));
    }

    @Override
    public final void releaseSourceInternal() {
    }

    @Override
    public final synchronized void setMediaItem(MediaEntry mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public final synchronized MediaEntry getMediaItem() {
        return mediaItem;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
    }

    /**
     * The id, allocator and start position are ignored, and the period is not kept here, which is
     * why releasePeriod and releaseSourceInternal have nothing to do.
     */
    @Override
    public final MediaPeriod createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
        return new SilencePeriod(durationUs);
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
    }
}
