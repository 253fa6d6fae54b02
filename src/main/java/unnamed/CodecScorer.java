/*
 * Adds nothing to CodecRanker; it names the same contract under another type.
 */
package unnamed;

public interface CodecScorer extends CodecRanker {
}
