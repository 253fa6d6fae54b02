/*
 * A sink that takes each batch of timed cues through write.
 */
package unnamed;

public interface CueOutput {
    void write(TimedCues cues);
}
