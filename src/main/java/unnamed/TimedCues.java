/*
 * Groups a list of cues with the time span they share; start 1000000 and duration 500000 cover 1 s
 * to 1.5 s.
 */
package unnamed;

import java.util.List;

/** Cues shown together from startTimeUs for durationUs. */
public final class TimedCues {
    public final List cues;
    public final long startTimeUs;
    public final long durationUs;

    public TimedCues(List cues, long startTimeUs, long durationUs) {
        this.cues = cues;
        this.startTimeUs = startTimeUs;
        this.durationUs = durationUs;
    }
}
