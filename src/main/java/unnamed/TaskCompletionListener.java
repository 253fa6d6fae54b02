package unnamed;

/** Told when a task finishes, whether it succeeded or failed. */
public interface TaskCompletionListener {
	void onComplete(PendingTask task);
}
