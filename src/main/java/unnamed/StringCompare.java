package unnamed;

/** Null-safe equality, argument checks and the SMS consent feature shared by the app's classes. */
public final class StringCompare {
    public static final ApiFeature smsFeature = new ApiFeature("user_consent", 1L);

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void throwUninitialized(String propertyName) {
        throw new IllegalStateException("lateinit property " + propertyName + " has not been initialized");
    }
}
