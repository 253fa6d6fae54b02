// Stand-in for Firebase Messaging's wake-lock holder: an intent delivered wakefully holds a wake
// lock until its work completes. Nothing here delivers intents wakefully, so no lock is held to release.
package unnamed;

import android.content.Intent;

public final class IntentCompleter {
	public static void complete(Intent intent) {
	}
}
