/*
 * Turns a JSON "payload" extra into an insertion-ordered map, rebuilds its "actions" array as a
 * list of key/label maps, and keeps the result in payload. The service then runs in the foreground
 * under the payload's "id" with a notification built from that map, and tick is restarted on the
 * main-thread handler. onDestroy cancels tick and removes the notification. An intent without a
 * payload changes nothing.
 */
package com.zalsanor.surfaces;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Pair;
import unnamed.CollectionUtils;
import unnamed.ServiceTask;
import unnamed.SurfaceNotifications;
import unnamed.ActiveChannelHolder;
import unnamed.IndexRange;
import unnamed.IndexIterator;
import unnamed.MapUtils;

// Foreground service that shows the session timer notification built from
// the given payload, including its quick actions.
public final class SessionTimerService extends Service {
    /**
     * Main looper, so tick runs on the same thread that replaces payload.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public LinkedHashMap payload;
    public final ServiceTask tick = new ServiceTask(this, (byte) 8);

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            if (intent != null) {
                String raw = intent.getStringExtra("payload");
                if (raw != null) {
                    JSONObject in = new JSONObject(raw);
                    LinkedHashMap map = new LinkedHashMap();
                    for (Iterator it = in.keys(); it.hasNext(); ) {
                        String key = (String) it.next();
                        map.put(key, in.get(key));
                    }
                    JSONArray rawActions = in.optJSONArray("actions");
                    // A missing "actions" array gives count 0, so the loop never touches the null
                    // array and the map gets an empty list; each element needs string "key" and
                    // "label" or getString throws.
                    int count = rawActions == null ? 0 : rawActions.length();
                    IndexRange indices = ActiveChannelHolder.range(0, count);
                    ArrayList buttons = new ArrayList(CollectionUtils.sizeOrDefault(indices));
                    IndexIterator index = (IndexIterator) indices.iterator();
                    while (index.hasNext) {
                        JSONObject action = rawActions.getJSONObject(index.nextInt());
                        buttons.add(MapUtils.mapOf(
                            new Pair[]{new Pair("key", action.getString("key")), new Pair("label", action.getString("label"))}));
                    }
                    map.put("actions", buttons);
                    this.payload = map;
                    // "id" must be present and numeric, or the cast fails before startForeground
                    // runs.
                    int id = ((Number) map.get("id")).intValue();

                    this.startForeground(id, SurfaceNotifications.build(this, this.payload));
                    // Removing before posting drops any queued tick, so repeated starts do not
                    // leave extra runs waiting.
                    this.handler.removeCallbacks(this.tick);
                    this.handler.post(this.tick);
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
        // START_NOT_STICKY: the service is not recreated after the process is killed.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        this.handler.removeCallbacks(this.tick);
        this.stopForeground(STOP_FOREGROUND_REMOVE);
        super.onDestroy();
    }

    // Rethrows checked exceptions unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
