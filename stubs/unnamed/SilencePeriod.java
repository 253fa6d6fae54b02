// Stand-in for the media player's silence media period: it only keeps the duration of silence it
// would play; sample production is not part of this project.
package unnamed;

public final class SilencePeriod implements MediaPeriod {
    public final long durationUs;

    public SilencePeriod(long durationUs) {
        this.durationUs = durationUs;
    }
}
