package unnamed;

public interface TimestampConverter {
    /** Converts a time in microseconds to the matching position in the target's own units. */
    long toTargetTime(long timeUs);
}
