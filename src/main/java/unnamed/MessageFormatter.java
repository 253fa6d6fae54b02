package unnamed;

/** Builds messages from fragments and numbers. */
public final class MessageFormatter {
	/** For example format(3, 5, "Unpaired surrogate at index ", " of ") gives "Unpaired surrogate at index 3 of 5". */
	public static String format(int first, int second, String prefix, String infix) {
		return prefix + first + infix + second;
	}
}
