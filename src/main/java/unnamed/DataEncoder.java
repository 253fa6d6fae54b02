package unnamed;

/** Encodes requests with the encoders its config registers. */
public final class DataEncoder {
	public final EncoderConfig config;

	public DataEncoder(EncoderConfig config) {
		this.config = config;
	}
}
