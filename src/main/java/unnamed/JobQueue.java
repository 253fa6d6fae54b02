package unnamed;

import android.os.Handler;
import android.os.Looper;

/** The job Dart is working on, how to end it, and the timeout for a job Dart never finishes. */
public final class JobQueue {
	// 30 s stays below the 60 s a background broadcast may stay open.
	public static final long TIMEOUT_MS = 30000L;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final DeferredTask timeout = new DeferredTask(null, (byte) 0);
	public static Object currentJob;
	public static JobCallback pendingCallback;
}
