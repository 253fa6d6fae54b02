package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.zalsanor.mobile.MainActivity;
import com.zalsanor.mobile.R;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

/** Draws the home-screen widgets and keeps their refresh job scheduled. */
public final class WidgetRenderer {
	// Draws every placed widget of the class: the title, the text under key in the widget data,
	// and a tap that opens MainActivity with the route as the intent's data.
	public static void render(Context context, Class widget, String key, String title, String route) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		int[] ids = manager.getAppWidgetIds(new ComponentName(context, widget));
		if (ids.length == 0) return;
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.surface_widget);
		views.setTextViewText(R.id.surface_widget_title, title);
		String text;
		try {
			text = new JSONObject(WidgetStore.read(context)).optString(key, "");
		} catch (Exception e) {
			text = "";
		}
		views.setTextViewText(R.id.surface_widget_text, text);
		Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse(route), context, MainActivity.class)
			.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		views.setOnClickPendingIntent(R.id.surface_widget,
			PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		manager.updateAppWidget(ids, views);
	}

	// The job is the one the channel's schedule makes, so both ask the channel's handler for it.
	public static void scheduleRefresh(Context context) {
		SurfacePlugin plugin = new SurfacePlugin();
		plugin.context = context.getApplicationContext();
		new DispatchHandler(plugin, (byte) 0).onMethodCall(new MethodCall("schedule", null), new MethodChannel.Result() {
			@Override
			public void success(Object result) {
			}

			@Override
			public void error(String code, String message, Object details) {
				throw new IllegalStateException(code + ": " + message);
			}

			@Override
			public void notImplemented() {
			}
		});
	}
}
