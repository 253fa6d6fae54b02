package unnamed;

import java.util.Objects;

/** The auth token of an installation response and how many seconds it stays valid. */
public final class TokenResult {
	public final String token;
	public final long expiresInSecs;

	public TokenResult(String token, long expiresInSecs) {
		this.token = token;
		this.expiresInSecs = expiresInSecs;
	}

	@Override
	public boolean equals(Object another) {
		return another instanceof TokenResult && Objects.equals(token, ((TokenResult) another).token) && expiresInSecs == ((TokenResult) another).expiresInSecs;
	}

	@Override
	public int hashCode() {
		return Objects.hash(token, expiresInSecs);
	}

	@Override
	public String toString() {
		return "TokenResult{token=" + token + ", expiresInSecs=" + expiresInSecs + "}";
	}
}
