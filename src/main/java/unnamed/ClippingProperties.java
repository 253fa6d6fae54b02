/*
 * The constructor takes a builder and reads nothing from it; instances hold no fields.
 */
package unnamed;

public final class ClippingProperties {
    public ClippingProperties(ClippingPropertiesBuilder builder) {
    }
}
