package unnamed;

/** Identifies a period by its uid and the sequence number of its window; equal values are equal. */
public final class PeriodIdentifier {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodIdentifier(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PeriodIdentifier && periodUid.equals(((PeriodIdentifier) obj).periodUid)
                && windowSequenceNumber == ((PeriodIdentifier) obj).windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return periodUid.hashCode() * 31 + Long.hashCode(windowSequenceNumber);
    }
}
