/*
 * Single-method contract returning an integer score for a given object.
 */
package unnamed;

public interface CodecRanker {
    int rankCodec(Object obj);
}
