/*
 * Immutable holder of one period: its id, its start in milliseconds, and two lists.
 */
package unnamed;

import java.util.List;

public final class ManifestPeriod {
    public final String id;
    public final long startMs;
    public final List adaptationSets;
    public final List metadata;

    /**
     * Stores the lists as given, without copying them.
     */
    public ManifestPeriod(String id, long startMs, List adaptationSets, List metadata) {
        this.id = id;
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
        this.metadata = metadata;
    }
}
