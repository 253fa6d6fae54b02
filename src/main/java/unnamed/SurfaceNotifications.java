package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.text.format.DateUtils;

import com.zalsanor.mobile.R;
import com.zalsanor.surfaces.StaffActionReceiver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builds the staff notifications from a payload: id, title, body, actions (key and label) and, for
 * the session timer, startedAt (epoch ms), whose elapsed time the text shows.
 */
public final class SurfaceNotifications {
	/** The notification channels made so far, by id. */
	public static final Map channels = new HashMap();
	/** The notifications' quick actions: the PendingIntent request code of each, by notification id and action key. */
	public static final Map registry = new HashMap();

	public static NotificationManager manager(Context context) {
		return context.getSystemService(NotificationManager.class);
	}

	public static void show(Context context, Map payload) {
		manager(context).notify(((Number) payload.get("id")).intValue(), build(context, payload));
	}

	public static Notification build(Context context, Map payload) {
		Object startedAt = payload.get("startedAt");
		boolean timer = startedAt instanceof Number;
		// The timer, redrawn each second, goes on a quiet channel.
		String channelId = timer ? "session_timer" : "staff_alerts";
		if (!channels.containsKey(channelId)) {
			NotificationChannel channel = new NotificationChannel(channelId,
				context.getString(timer ? R.string.surface_channel_timer : R.string.surface_channel_alerts),
				timer ? NotificationManager.IMPORTANCE_LOW : NotificationManager.IMPORTANCE_DEFAULT);
			manager(context).createNotificationChannel(channel);
			channels.put(channelId, channel);
		}
		Object body = payload.get("body");
		String text = body == null ? "" : body.toString();
		if (timer) {
			long seconds = (System.currentTimeMillis() - ((Number) startedAt).longValue()) / 1000L;
			text = DateUtils.formatElapsedTime(Math.max(0L, seconds)) + (text.isEmpty() ? "" : " · " + text);
		}
		Object title = payload.get("title");
		Notification.Builder builder = new Notification.Builder(context, channelId)
			.setSmallIcon(R.drawable.ic_surface_notification)
			.setContentTitle(title == null ? null : title.toString())
			.setContentText(text)
			.setOngoing(timer)
			.setOnlyAlertOnce(true);
		Object id = payload.get("id");
		Object actions = payload.get("actions");
		if (actions instanceof Iterable) {
			// The receiver hands the payload on to Dart, which takes no JSON list: the actions stay here.
			Map carried = new HashMap(payload);
			carried.remove("actions");
			String json = new JSONObject(carried).toString();
			for (Object item : (Iterable) actions) {
				Map action = (Map) item;
				String key = String.valueOf(action.get("key"));
				boolean reply = key.equals("reply");
				// Each notification's action needs its own PendingIntent, or the extras of one would
				// replace another's.
				String slot = id + "/" + key;
				Integer code = (Integer) registry.get(slot);
				if (code == null) {
					code = registry.size();
					registry.put(slot, code);
				}
				Intent intent = new Intent(context, StaffActionReceiver.class).putExtra("payload", json).putExtra("action", key);
				// An inline reply is filled into the intent, so that one must be mutable.
				PendingIntent pending = PendingIntent.getBroadcast(context, code, intent,
					PendingIntent.FLAG_UPDATE_CURRENT | (reply ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE));
				String label = String.valueOf(action.get("label"));
				Notification.Action.Builder button = new Notification.Action.Builder(
					Icon.createWithResource(context, R.drawable.ic_surface_notification), label, pending);
				if (reply) {
					button.addRemoteInput(new RemoteInput.Builder("reply").setLabel(label).build());
				}
				builder.addAction(button.build());
			}
		}
		return builder.build();
	}
}
