/*
 * Declares no members; BaseChunk stores one as its dataSpec field.
 */
package unnamed;

public class DataSpecification {
}
