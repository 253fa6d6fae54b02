/*
 * Immutable value holding the result of an installation request, with field-by-field equality, a
 * matching hash and a readable text form. Null strings and a null token compare equal only to
 * null, and a responseCode of 0 is treated as unset.
 */
package unnamed;

public final class InstallationResponse {
	public final String uri;
	public final String fid;
	public final String refreshToken;
	public final TokenResult authToken;
	public final int responseCode;

	public InstallationResponse(String uri, String fid, String refreshToken, TokenResult authToken, int responseCode) {
		this.uri = uri;
		this.fid = fid;
		this.refreshToken = refreshToken;
		this.authToken = authToken;
		this.responseCode = responseCode;
	}

	/**
	 * A responseCode of 0 equals only 0; other codes are compared through UnboxedEnums.equal.
	 */
	@Override
	public final boolean equals(Object another) {
		if (another != this) {
			if (another instanceof InstallationResponse) {
				InstallationResponse other = (InstallationResponse) another;
				if ((uri == null ? other.uri == null : uri.equals(other.uri)) && (fid == null ? other.fid == null : fid.equals(other.fid)) && (refreshToken == null ? other.refreshToken == null : refreshToken.equals(other.refreshToken)) && (authToken == null ? other.authToken == null : authToken.equals(other.authToken)) && (responseCode == 0 ? other.responseCode == 0 : UnboxedEnums.equal(responseCode, other.responseCode))) {
					return true;
				}

				return false;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Each field's hash, or 0 for null, is XORed in and then multiplied by 1000003. The code adds
	 * 0 when it is 0 and UnboxedEnums.hashOf otherwise, which mirrors equals so that equal objects
	 * hash alike.
	 */
	@Override
	public final int hashCode() {
		int i0 = ((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003;
		int hashcode = fid == null ? 0 : fid.hashCode();
		i0 = (i0 ^ hashcode) * 1000003;
		hashcode = refreshToken == null ? 0 : refreshToken.hashCode();
		i0 = (i0 ^ hashcode) * 1000003;
		hashcode = authToken == null ? 0 : authToken.hashCode();
		hashcode = (i0 ^ hashcode) * 1000003;
		i0 = responseCode;
		return hashcode ^ (i0 != 0 ? UnboxedEnums.hashOf(i0) : 0);
	}

	@Override
	public final String toString() {
		StringBuilder data0 = new StringBuilder()
			.append("InstallationResponse{uri=")
			.append(uri)
			.append(", fid=");
		data0.append(fid).append(", ").append("refreshToken=").append(refreshToken).
				append(", authToken=").append(authToken).
				append(", responseCode=");
		// Code 1 prints OK and 2 prints BAD_CONFIG; any other value, 0 included, prints null.
		int i0 = responseCode;
		String codeName = "null";
		if (i0 == 1) {
			codeName = "OK";
		} else if (i0 == 2) {
			codeName = "BAD_CONFIG";
		}

		data0.append(codeName).
				append("}");
		return data0.toString();
	}
}
