/*
 * Two mutable counters of dropped and rendered buffers, both starting at zero.
 */
package unnamed;

public final class DecoderStats {
    public int droppedBuffers;
    public int renderedBuffers;
}
