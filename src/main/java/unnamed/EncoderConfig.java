package unnamed;

import java.util.Map;

/**
 * Which encoder writes which class: an object encoder fills a JSON object, a value encoder writes
 * one plain value, and the fallback takes every other class.
 */
public final class EncoderConfig {
	/** A fallback that refuses every object it is given. */
	public static final ValueEncoder NO_ENCODER = (object, context) -> {
		throw new EncodeFailure("Couldn't find encoder for type " + object.getClass().getName());
	};
	public final Map<Class<?>, ValueEncoder> objectEncoders;
	public final Map<Class<?>, ValueEncoder> valueEncoders;
	public final ValueEncoder fallbackEncoder;
	public final boolean ignoreNullValues;

	public EncoderConfig(Map<Class<?>, ValueEncoder> objectEncoders, Map<Class<?>, ValueEncoder> valueEncoders, ValueEncoder fallbackEncoder, boolean ignoreNullValues) {
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallbackEncoder = fallbackEncoder;
		this.ignoreNullValues = ignoreNullValues;
	}
}
