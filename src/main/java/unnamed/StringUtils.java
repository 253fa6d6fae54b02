/*
 * Small string helpers: a character's last index, a whitespace-only test and a bounded prefix.
 */
package unnamed;

public final class StringUtils {
    /**
     * Returns -1 when the character does not occur.
     */
    public static int lastIndexOf(String text, char ch) {
        return text.lastIndexOf(ch);
    }

    /**
     * Empty text counts as blank because the loop never runs; "  " gives true, " a" false.
     */
    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The first count characters, or the whole text when shorter. */
    public static String take(int count, String text) {
        return text.substring(0, Math.min(count, text.length()));
    }
}
