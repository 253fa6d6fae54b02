package unnamed;

import java.net.URL;

/** An upload's outcome: the status code, the redirect target of a 301/302/307, and the wait time. */
public final class HttpResult {
	public final int code;
	public final URL redirectUrl;
	public final long waitMillis;

	public HttpResult(int code, URL redirectUrl, long waitMillis) {
		this.code = code;
		this.redirectUrl = redirectUrl;
		this.waitMillis = waitMillis;
	}
}
