/*
 * Copies the JSON "payload" extra into a map and adds the intent's "action" extra. A "dismiss"
 * action cancels the notification with the payload's "id"; any other action also carries the
 * inline reply text, or null, and goes to SurfaceBridge.send. goAsync hands the broadcast's
 * pending result to the callback so the work can finish after onReceive returns.
 */
package com.zalsanor.surfaces;

import android.app.NotificationManager;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONObject;

import unnamed.ResultCallback;
import unnamed.SurfaceNotifications;
import unnamed.SurfaceBridge;
import unnamed.StringCompare;

// Notification quick-action handler: dismisses the notification, or passes
// the tapped action and any inline reply on through the surface bridge.
public final class StaffActionReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            String raw = intent.getStringExtra("payload");
            // A broadcast without a payload is ignored.
            if (raw == null) return;

            JSONObject in = new JSONObject(raw);
            LinkedHashMap map = new LinkedHashMap();
            for (Iterator it = in.keys(); it.hasNext(); ) {
                String key = (String) it.next();
                map.put(key, in.get(key));
            }
            // The intent's action overwrites any "action" key from the payload.
            map.put("action", intent.getStringExtra("action"));

            if (StringCompare.areEqual(map.get("action"), "dismiss")) {
                NotificationManager notifications = SurfaceNotifications.manager(context);
                notifications.cancel(((Number) map.get("id")).intValue());
                return;
            }

            Object reply = null;
            Bundle results = RemoteInput.getResultsFromIntent(intent);
            if (results != null) {
                CharSequence text = results.getCharSequence("reply");
                if (text != null) reply = text.toString();
            }

            // Always set, even to null, so the key is present in every forwarded map.
            map.put("reply", reply);

            // After goAsync the broadcast stays active past onReceive until its PendingResult is
            // finished.
            PendingResult pending = this.goAsync();
            SurfaceBridge.send(context, map, new ResultCallback(pending, (byte) 5));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
