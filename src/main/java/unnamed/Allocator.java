/*
 * BaseMediaSource.createPeriod takes one; the class declares no members.
 */
package unnamed;

public class Allocator {
}
