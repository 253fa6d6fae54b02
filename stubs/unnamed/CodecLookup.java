// Stand-in for the media player's codec lookup: the MIME type of a decoder that can also play a
// format (E-AC-3 JOC on an E-AC-3 decoder, Dolby Vision on an HEVC decoder), or null.
package unnamed;

public final class CodecLookup {
    public static String alternativeMimeType(TrackFormat format) {
        String mime = format.sampleMimeType;
        return "audio/eac3-joc".equals(mime) ? "audio/eac3" : "video/dolby-vision".equals(mime) ? "video/hevc" : null;
    }
}
