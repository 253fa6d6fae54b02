package unnamed;

import java.io.IOException;
import java.util.ArrayList;

public final class LogRequestEncoder implements ValueEncoder {
	public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();
	public static final FieldKey logRequestKey = FieldKey.of("logRequest");

	/**
	 * Writes the batch's log requests under the "logRequest" key. The object must be a LogBatch,
	 * or the cast fails.
	 */
	@Override
	public final void encode(Object object, Object object2) throws IOException {
		LogBatchBase logBatch = (LogBatchBase) object;
		EncoderContext dataEncoderContext = (EncoderContext) object2;
		ArrayList logRequests = ((LogBatch) logBatch).logRequests;
		dataEncoderContext.add(logRequestKey, logRequests);
	}
}
