package unnamed;

import java.io.File;

/** Deletes a file or folder with everything in it, now or on a background thread. */
public final class CoroutineLauncher {
    public static void launch(File file) {
        new Thread(() -> deleteRecursively(file)).start();
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
