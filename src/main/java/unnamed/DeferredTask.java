package unnamed;

/**
 * Tag 5 ends a job that Dart finished with jobDone, after jobDone has cleared it. Any other tag is
 * the timeout, which first clears the current job itself. Then the next queued job goes.
 */
public final class DeferredTask implements Runnable {
	public final JobCallback callback;
	public final byte tag;

	public DeferredTask(JobCallback callback, byte tag) {
		this.callback = callback;
		this.tag = tag;
	}

	@Override
	public void run() {
		JobCallback callback = this.callback;
		if (this.tag != 5) {
			callback = JobQueue.pendingCallback;
			JobQueue.pendingCallback = null;
			JobQueue.currentJob = null;
		}
		if (callback != null) callback.finish();
		SurfaceBridge.next();
	}
}
