package unnamed;

import java.io.IOException;

/** Where an object encoder writes its fields. */
public interface EncoderContext {
	void add(FieldKey key, Object value) throws IOException;
}
