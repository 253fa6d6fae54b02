package unnamed;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads the collector's answer, such as {"nextRequestWaitMillis":"3000"}: how long to wait
 * before the next upload (a number or a numeric string; 0 when absent).
 */
public final class ResponseParser {
	public final long waitMillis;

	private ResponseParser(long waitMillis) {
		this.waitMillis = waitMillis;
	}

	public static ResponseParser parse(Reader reader) throws IOException {
		JsonReader json = new JsonReader(reader);
		long waitMillis = 0L;
		json.beginObject();
		while (json.hasNext()) {
			if (json.nextName().equals("nextRequestWaitMillis")) {
				waitMillis = json.nextLong();
			} else {
				json.skipValue();
			}
		}
		json.endObject();
		return new ResponseParser(waitMillis);
	}
}
