package unnamed;

import java.io.IOException;

/** Writes one object through the encoder context it is given. */
public interface ValueEncoder {
	void encode(Object object, Object context) throws IOException;
}
