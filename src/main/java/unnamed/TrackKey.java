package unnamed;

/** Names one track: its period, its group within the period and its index within the group. */
public final class TrackKey implements Comparable<TrackKey> {
    public final int periodIndex;
    public final int groupIndex;
    public final int trackIndex;

    /** A key of -1 indexes, which matches no period; it ends a sorted list of keys. */
    public TrackKey() {
        this(-1, -1, -1);
    }

    public TrackKey(int periodIndex, int groupIndex, int trackIndex) {
        this.periodIndex = periodIndex;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
    }

    @Override
    public int compareTo(TrackKey other) {
        int c = Integer.compare(periodIndex, other.periodIndex);
        if (c == 0) {
            c = Integer.compare(groupIndex, other.groupIndex);
        }
        return c != 0 ? c : Integer.compare(trackIndex, other.trackIndex);
    }
}
