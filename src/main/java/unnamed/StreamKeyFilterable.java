package unnamed;

import java.util.List;

public interface StreamKeyFilterable {
    /** Returns a copy that keeps only the streams the given TrackKeys name. */
    Object withStreamKeys(List keys);
}
