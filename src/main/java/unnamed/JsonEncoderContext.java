package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/**
 * Writes objects as JSON. Numbers, booleans, strings and collections are written as they are; an
 * object whose class has an object encoder becomes a JSON object of the fields that
 * encoder adds; any other object goes to its value encoder, or else to the fallback.
 */
public final class JsonEncoderContext implements EncoderContext {
	public final JsonWriter writer;
	private final Map<Class<?>, ValueEncoder> objectEncoders;
	private final Map<Class<?>, ValueEncoder> valueEncoders;
	private final ValueEncoder fallbackEncoder;
	private final boolean ignoreNullValues;

	public JsonEncoderContext(Writer writer, Map<Class<?>, ValueEncoder> objectEncoders, Map<Class<?>, ValueEncoder> valueEncoders, ValueEncoder fallbackEncoder, boolean ignoreNullValues) {
		this.writer = new JsonWriter(writer);
		this.objectEncoders = objectEncoders;
		this.valueEncoders = valueEncoders;
		this.fallbackEncoder = fallbackEncoder;
		this.ignoreNullValues = ignoreNullValues;
	}

	@Override
	public void add(FieldKey key, Object value) throws IOException {
		if (value == null && ignoreNullValues) {
			return;
		}

		writer.name(key.name);
		add(value);
	}

	public void add(Object value) throws IOException {
		if (value == null) {
			writer.nullValue();
		} else if (value instanceof Number) {
			writer.value((Number) value);
		} else if (value instanceof Boolean) {
			writer.value((Boolean) value);
		} else if (value instanceof CharSequence) {
			writer.value(value.toString());
		} else if (value instanceof Collection) {
			writer.beginArray();
			for (Object item : (Collection<?>) value) {
				add(item);
			}
			writer.endArray();
		} else if (objectEncoders.containsKey(value.getClass())) {
			writer.beginObject();
			objectEncoders.get(value.getClass()).encode(value, this);
			writer.endObject();
		} else {
			ValueEncoder encoder = valueEncoders.get(value.getClass());
			(encoder != null ? encoder : fallbackEncoder).encode(value, this);
		}
	}

	/** Pushes what was written to the underlying writer; the writer itself stays open. */
	public void close() throws IOException {
		writer.flush();
	}
}
