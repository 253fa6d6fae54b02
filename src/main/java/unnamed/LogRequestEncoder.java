/*
 * Encodes a LogBatch by adding its logRequests list to the encoder context under the single field
 * key "logRequest". The shared INSTANCE holds no state.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ValueEncoder {
	public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
	public static final FieldKey logRequestKey = FieldKey.of("logRequest");

	@Override
	public final void encode(Object object, Object context) throws IOException {
		LogBatch logBatch = (LogBatch) object;
		EncoderContext dataEncoderContext = (EncoderContext) context;
		ArrayList logRequests = logBatch.logRequests;
		dataEncoderContext.add(logRequestKey, logRequests);
	}
}
