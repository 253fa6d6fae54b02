/*
 * Declares an empty, subclassable class with no fields or behaviour of its own.
 */
package unnamed;

public class SurfaceContainer {
}
