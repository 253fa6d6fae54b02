package unnamed;

/** Argument check with a message. */
public final class Conditions {
    public static void checkWithMessage(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
