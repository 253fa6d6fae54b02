/*
 * Holds nothing: the constructor accepts a builder but reads nothing from it.
 */
package unnamed;

public final class LiveConfig {
    public LiveConfig(LiveConfigBuilder builder) {
    }
}
