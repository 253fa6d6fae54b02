/*
 * An interface with no methods; any class may implement it.
 */
package unnamed;

public interface MediaPeriod {
}
