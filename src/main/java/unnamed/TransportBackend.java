package unnamed;

/** Sends batches of log events to the collector, encoded by its data encoder. */
public final class TransportBackend {
	public final DataEncoder dataEncoder;

	public TransportBackend(DataEncoder dataEncoder) {
		this.dataEncoder = dataEncoder;
	}
}
