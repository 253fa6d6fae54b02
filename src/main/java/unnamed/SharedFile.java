package unnamed;

import android.net.Uri;

/** One file of a share: its content URI, display name, MIME type and size (-1 when unknown). */
public final class SharedFile {
    public final Uri uri;
    public final String name;
    public final String mimeType;
    public final long size;

    public SharedFile(Uri uri, String name, String mimeType, long size) {
        this.uri = uri;
        this.name = name;
        this.mimeType = mimeType;
        this.size = size;
    }
}
