package unnamed;

import android.app.Activity;
import android.content.BroadcastReceiver;

/**
 * Holds three values for the code that makes it. For MainActivity's SMS user consent (tag 19),
 * source is the activity, content the sms_consent channel and extra the registered
 * ConsentReceiver, or null while nothing listens.
 */
public final class SmsConsentHelper {
    public final Object source;
    public final Object content;
    public Object extra;

    public SmsConsentHelper(Object source, Object content, byte tag) {
        this.source = source;
        this.content = content;
    }

    // Unregisters the receiver, if any, and forgets it, so a second call does nothing.
    public void stopListening() {
        BroadcastReceiver receiver = (BroadcastReceiver) this.extra;
        if (receiver != null) {
            this.extra = null;
            ((Activity) this.source).unregisterReceiver(receiver);
        }
    }

    public void reset() {
        stopListening();
    }
}
