package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.BroadcastReceiver;

/**
 * Ends a surface job once Dart is done with it or it timed out. Tag 5 (ResultCallback) finishes a
 * quick action's broadcast; any other tag finishes a refresh job, which is not rescheduled.
 */
public class JobCallback {
	public final Object target;
	public final JobParameters params;
	public final byte tag;

	public JobCallback(Object target, JobParameters params, byte tag) {
		this.target = target;
		this.params = params;
		this.tag = tag;
	}

	public final void finish() {
		if (this.tag == 5) {
			((BroadcastReceiver.PendingResult) this.target).finish();
		} else {
			((JobService) this.target).jobFinished(this.params, false);
		}
	}
}
