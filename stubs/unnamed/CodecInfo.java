// Stand-in for the media player's decoder description: a codec name, the MIME type it decodes and
// the codecs strings (profile and level) it supports.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class CodecInfo {
    public final String name;
    public final String mimeType;
    public final List<String> profiles;

    public CodecInfo(String name, String mimeType, String... profiles) {
        this.name = name;
        this.mimeType = mimeType;
        this.profiles = Arrays.asList(profiles);
    }

    /** A format that names no codecs string passes; otherwise its codecs string must be listed. */
    public boolean supportsProfileAndLevel(TrackFormat format, boolean checkPerformance) {
        return format.codecs == null || profiles.contains(format.codecs);
    }
}
