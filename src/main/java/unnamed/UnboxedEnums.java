package unnamed;

/** Enum constants kept as ints: 0 stands for null and n for the constant with ordinal n - 1. */
public final class UnboxedEnums {
	public static boolean equal(int a, int b) {
		return a == b;
	}

	/** The int itself, so equal constants hash alike. */
	public static int hashOf(int value) {
		return value;
	}
}
