/*
 * A checked exception that adds nothing to Exception.
 */
package unnamed;

public class PlaybackError extends Exception {
}
