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

    public PlaybackPeriod(PeriodIdentifier timeline, long j, long j2, long j3, long j4, boolean z, boolean z2, boolean z3, boolean z4) {
        // isLive and isPlaceholder each require isSeekable. isDynamic excludes isSeekable,
        // isPlaceholder and isLive, so a dynamic period has all three false.
        StringCompare.checkArgument(!z4 || z2);
        StringCompare.checkArgument(!z3 || z2);
        StringCompare.checkArgument(!z || !z2 && !z3 && !z4);
        this.timeline = timeline;
        this.startPositionUs = j;
        this.endPositionUs = j2;
        this.durationUs = j3;
        this.positionInFirstPeriodUs = j4;
        this.isDynamic = z;
        this.isSeekable = z2;
        this.isPlaceholder = z3;
        this.isLive = z4;
    }

    public final PlaybackPeriod withEndPositionUs(long j) {
        // An unchanged value returns this same instance. Otherwise the copy goes through the
        // constructor checks again.
        if (j == this.endPositionUs) {
            return this;
        }
        boolean z = this.isPlaceholder;
        boolean z2 = this.isLive;
        return new PlaybackPeriod(this.timeline, this.startPositionUs, j, this.durationUs, this.positionInFirstPeriodUs, this.isDynamic, this.isSeekable, z, z2);
    }

    public final PlaybackPeriod withStartPositionUs(long j) {
        if (j == this.startPositionUs) {
            return this;
        }
        boolean z = this.isPlaceholder;
        boolean z2 = this.isLive;
        return new PlaybackPeriod(this.timeline, j, this.endPositionUs, this.durationUs, this.positionInFirstPeriodUs, this.isDynamic, this.isSeekable, z, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            // Comparing exact classes means only PlaybackPeriod instances can be equal.
            if (obj != null && PlaybackPeriod.class == obj.getClass()) {
                PlaybackPeriod playbackPeriod = (PlaybackPeriod) obj;
                if (this.startPositionUs == playbackPeriod.startPositionUs && this.endPositionUs == playbackPeriod.endPositionUs && this.durationUs == playbackPeriod.durationUs && this.positionInFirstPeriodUs == playbackPeriod.positionInFirstPeriodUs && this.isDynamic == playbackPeriod.isDynamic && this.isSeekable == playbackPeriod.isSeekable && this.isPlaceholder == playbackPeriod.isPlaceholder && this.isLive == playbackPeriod.isLive) {
                    int i = PlatformUtil.SDK_INT;
                    return this.timeline.equals(playbackPeriod.timeline);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed 527 is 17 * 31. Each long is truncated to int before mixing, so different
        // positions can collide, but equal objects still hash alike.
        return ((((((((this.timeline.hashCode() + 527) * 31 + (int) this.startPositionUs) * 31 + (int) this.endPositionUs) * 31 + (int) this.durationUs) * 31 + (int) this.positionInFirstPeriodUs) * 31
                + (this.isDynamic ? 1 : 0)) * 31 + (this.isSeekable ? 1 : 0)) * 31 + (this.isPlaceholder ? 1 : 0)) * 31 + (this.isLive ? 1 : 0);
    }
}
