// Stand-in for Firebase Messaging's wake-lock holder: an intent delivered wakefully holds a wake
// lock until its work completes.
package unnamed;

import android.content.Intent;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

public final class IntentCompleter {
	public static final Map<Intent, PowerManager.WakeLock> held = new HashMap<>();

	public static void complete(Intent intent) {
		PowerManager.WakeLock lock = held.remove(intent);
		if (lock != null) {
			lock.release();
		}
	}
}
