/*
 * Declares no members; an instance holds no configuration state.
 */
package unnamed;

public class DrmConfigBuilder {
}
