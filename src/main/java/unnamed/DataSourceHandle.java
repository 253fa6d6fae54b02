/*
 * Declares no members; BaseChunk keeps one as the source a chunk loads from.
 */
package unnamed;

public class DataSourceHandle {
}
