/*
 * Passed to the ClippingProperties constructor; declares no members of its own.
 */
package unnamed;

public class ClippingPropertiesBuilder {
}
