/*
 * isLimited is fixed at construction: it is true only when the payload is a LimitedItem whose
 * limited flag is set, and false for a null payload.
 */
package unnamed;

public final class TimedEntry {
	public final QueuedItem payload;
	public final long timestamp;
	public final int priority;
	public final boolean isLimited;

	public TimedEntry(QueuedItem payload, long timestamp, int priority) {
		this.payload = payload;
		this.timestamp = timestamp;
		this.priority = priority;
		this.isLimited = payload instanceof LimitedItem && ((LimitedItem) payload).limited;
	}
}
