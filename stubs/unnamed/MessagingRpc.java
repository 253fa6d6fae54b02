// Stand-in for Firebase Messaging's token request: it is made with the installation id (FID).
package unnamed;

public final class MessagingRpc {
	public final InstallationsApi installations;

	public MessagingRpc(InstallationsApi installations) {
		this.installations = installations;
	}

	/** Makes the request again with the id installations give now (a new one once the old is deleted). */
	public PendingTask retry() {
		return installations.getId();
	}
}
