/*
 * Immutable holder of seven values for one local media item: its URI, MIME type, DRM config,
 * stream keys, subtitles, tag and image duration in milliseconds.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public final class LocalConfig {
    public final Uri uri;
    public final String mimeType;
    public final Object drmConfig;
    public final List streamKeys;
    public final SequenceView subtitles;
    public final Object tag;
    public final long imageDurationMs;

    /**
     * Stores each argument unchanged, with no checks, so any reference field may be null.
     */
    public LocalConfig(Uri uri, String mimeType, Object drmConfig, List streamKeys, SequenceView subtitles, Object tag, long imageDurationMs) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfig = drmConfig;
        this.streamKeys = streamKeys;
        this.subtitles = subtitles;
        this.tag = tag;
        this.imageDurationMs = imageDurationMs;
    }
}
