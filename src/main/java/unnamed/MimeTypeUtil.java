package unnamed;

public final class MimeTypeUtil {
    // Lower-cases a MIME type and maps the older aliases to their standard names; null stays null.
    public static String normalize(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String lower = mimeType.toLowerCase(java.util.Locale.ROOT);
        switch (lower) {
            case "audio/x-flac": return "audio/flac";
            case "audio/mp3": return "audio/mpeg";
            case "audio/x-wav": return "audio/wav";
            default: return lower;
        }
    }
}
