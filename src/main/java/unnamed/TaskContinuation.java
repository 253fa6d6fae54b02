package unnamed;

/** Runs after a task finishes and returns the next result or task. */
public interface TaskContinuation {
	Object then(PendingTask task);
}
