package unnamed;

/** A queued item that may be marked as limited. */
public final class LimitedItem implements QueuedItem {
	public final boolean limited;

	public LimitedItem(boolean limited) {
		this.limited = limited;
	}
}
