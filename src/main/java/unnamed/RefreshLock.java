package unnamed;

import java.util.ArrayDeque;

/** One engine at a time refreshes; the others wait in order, their acquireRefresh unanswered. */
public final class RefreshLock {
	public static SurfacePlugin holder;
	public static final ArrayDeque waiting = new ArrayDeque();

	// Only the holder releases: the lock goes to the first waiting caller, whose call is answered now.
	public static void release(SurfacePlugin plugin) {
		if (holder != plugin) return;
		QueuedRequest next = (QueuedRequest) waiting.poll();
		holder = next == null ? null : next.plugin;
		if (next != null) next.result.success(null);
	}
}
