package unnamed;

/**
 * Writes and reads the values stored under a TypedKey.
 */
public interface KeySerializer {
}
