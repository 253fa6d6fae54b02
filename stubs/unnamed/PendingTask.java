// Stand-in for Play services' Task with its TaskCompletionSource: finishes once, with a result or an exception.
package unnamed;

public final class PendingTask {
	private boolean complete;
	private Object result;
	private Exception exception;

	public boolean isSuccessful() {
		return complete && exception == null;
	}

	public Object getResult() {
		return result;
	}

	public Exception getException() {
		return exception;
	}

	public boolean trySetResult(Object result) {
		if (complete) {
			return false;
		}
		complete = true;
		this.result = result;
		return true;
	}

	public boolean trySetException(Exception exception) {
		if (complete) {
			return false;
		}
		complete = true;
		this.exception = exception;
		return true;
	}
}
