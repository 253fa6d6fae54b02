/*
 * Immutable description of one playback period: a PeriodIdentifier, four microsecond positions,
 * and four flags whose combinations the constructor checks. Changing a position goes through the
 * with-methods, which rebuild the object with every other field copied. equals and hashCode
 * compare all nine fields by value.
 */
package unnamed;

public final class PlaybackPeriod {
    public final long durationUs;
    public final long endPositionUs;
    public final long positionInFirstPeriodUs;
    public final long startPositionUs;
    public final PeriodIdentifier timeline;
    public final boolean isDynamic;
    public final boolean isSeekable;
    public final boolean isPlaceholder;
    public final boolean isLive;

    public PlaybackPeriod(PeriodIdentifier timeline, long startPositionUs, long endPositionUs, long durationUs, long positionInFirstPeriodUs, boolean isDynamic, boolean isSeekable, boolean isPlaceholder, boolean isLive) {
        // Live and placeholder periods must be seekable, and a dynamic one must be none of
        // seekable, placeholder or live; e.g. isLive true with isSeekable false fails the first
        // check.
        StringCompare.checkArgument(!isLive || isSeekable);
        StringCompare.checkArgument(!isPlaceholder || isSeekable);
        StringCompare.checkArgument(!isDynamic || !isSeekable && !isPlaceholder && !isLive);
        this.timeline = timeline;
        this.startPositionUs = startPositionUs;
        this.endPositionUs = endPositionUs;
        this.durationUs = durationUs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.isDynamic = isDynamic;
        this.isSeekable = isSeekable;
        this.isPlaceholder = isPlaceholder;
        this.isLive = isLive;
    }

    public final PlaybackPeriod withEndPositionUs(long endPositionUs) {
        if (endPositionUs == this.endPositionUs) {
            // An unchanged value returns this same instance instead of a copy, here and in
            // withStartPositionUs.
            return this;
        }
        return new PlaybackPeriod(this.timeline, this.startPositionUs, endPositionUs, this.durationUs, this.positionInFirstPeriodUs, this.isDynamic, this.isSeekable, this.isPlaceholder, this.isLive);
    }

    public final PlaybackPeriod withStartPositionUs(long startPositionUs) {
        if (startPositionUs == this.startPositionUs) {
            return this;
        }
        return new PlaybackPeriod(this.timeline, startPositionUs, this.endPositionUs, this.durationUs, this.positionInFirstPeriodUs, this.isDynamic, this.isSeekable, this.isPlaceholder, this.isLive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj != null && PlaybackPeriod.class == obj.getClass()) {
                PlaybackPeriod playbackPeriod = (PlaybackPeriod) obj;
                if (this.startPositionUs == playbackPeriod.startPositionUs && this.endPositionUs == playbackPeriod.endPositionUs && this.durationUs == playbackPeriod.durationUs && this.positionInFirstPeriodUs == playbackPeriod.positionInFirstPeriodUs && this.isDynamic == playbackPeriod.isDynamic && this.isSeekable == playbackPeriod.isSeekable && this.isPlaceholder == playbackPeriod.isPlaceholder && this.isLive == playbackPeriod.isLive) {
                    // The PeriodIdentifier is compared last and must be non-null, which hashCode
                    // also requires.
                    return this.timeline.equals(playbackPeriod.timeline);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeded with 527 and folded with 31; each long is cast to int, keeping only its low 32
        // bits, so e.g. startPositionUs values of 0 and 4294967296 hash alike.
        return ((((((((this.timeline.hashCode() + 527) * 31 + (int) this.startPositionUs) * 31 + (int) this.endPositionUs) * 31 + (int) this.durationUs) * 31 + (int) this.positionInFirstPeriodUs) * 31
                + (this.isDynamic ? 1 : 0)) * 31 + (this.isSeekable ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31 + (this.isLive ? 1 : 0);
    }
}
