package unnamed;

import android.content.BroadcastReceiver;

/** The end of a quick action's job: finishes the broadcast kept open with goAsync. */
public final class ResultCallback extends JobCallback {
	public ResultCallback(BroadcastReceiver.PendingResult pending, byte tag) {
		super(pending, null, tag);
	}
}
