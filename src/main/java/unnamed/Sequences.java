/*
 * Shares one empty unmodifiable list, ArraySequence's own empty instance.
 */
package unnamed;

public final class Sequences {
    public static final SequenceView EMPTY_VIEW = ArraySequence.EMPTY;
}
