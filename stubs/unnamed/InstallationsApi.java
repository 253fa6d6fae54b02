// Stand-in for Firebase Installations' API: gives the installation id (FID).
package unnamed;

public interface InstallationsApi {
	PendingTask getId();
}
