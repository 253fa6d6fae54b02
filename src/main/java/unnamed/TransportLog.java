/*
 * Writes debug and error lines under tags built from a name, each guarded by Log.isLoggable.
 */
package unnamed;

import android.util.Log;

/** The transport's log, under tags of the form "TRuntime.<name>". */
public final class TransportLog {
	/**
	 * String.format runs only when DEBUG is loggable for the tag; with the platform's default INFO
	 * level, debug lines stay off.
	 */
	public static void debug(String name, String format, Object arg) {
		String tag = "TRuntime." + name;
		if (Log.isLoggable(tag, Log.DEBUG)) {
			Log.d(tag, String.format(format, arg));
		}
	}

	public static void error(String name, String message, Throwable error) {
		String tag = "TRuntime." + name;
		if (Log.isLoggable(tag, Log.ERROR)) {
			Log.e(tag, message, error);
		}
	}
}
