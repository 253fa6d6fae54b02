package unnamed;

public final class MimeTypeUtil {
    // Lower-cases a MIME type; null stays null.
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.toLowerCase(java.util.Locale.ROOT);
    }
}
