package unnamed;

/** Uploads the transport's stored events; holds the store it works on. */
public final class EventUploader {
	public final EventStore eventStore;

	public EventUploader(EventStore eventStore) {
		this.eventStore = eventStore;
	}
}
