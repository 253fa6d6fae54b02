// Stand-in for Firebase Installations: the installation id (FID) is kept in a file and made anew
// when the file is gone.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

public final class InstallationsClient implements InstallationsApi {
	public final PersistedStore persistedStore;

	public InstallationsClient(File dataFile) {
		this.persistedStore = new PersistedStore(dataFile);
	}

	@Override
	public PendingTask getId() {
		PendingTask task = new PendingTask();
		Path path = persistedStore.getDataFile().toPath();
		try {
			if (!Files.exists(path)) {
				Files.writeString(path, UUID.randomUUID().toString());
			}
			task.trySetResult(Files.readString(path));
		} catch (IOException e) {
			task.trySetException(e);
		}
		return task;
	}

	public static final class PersistedStore {
		private final File dataFile;

		PersistedStore(File dataFile) {
			this.dataFile = dataFile;
		}

		public File getDataFile() {
			return dataFile;
		}
	}
}
