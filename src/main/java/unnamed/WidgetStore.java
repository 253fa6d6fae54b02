package unnamed;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;

import com.zalsanor.surfaces.FrontDeskWidget;
import com.zalsanor.surfaces.NextSessionWidget;

/** The JSON that Dart last sent for the home-screen widgets. */
public final class WidgetStore {
	public static String read(Context context) {
		return context.getSharedPreferences("surfaces", Context.MODE_PRIVATE).getString("widgets", "{}");
	}

	// Keeps the JSON, then redraws every placed widget from it.
	public static void write(Context context, String json) {
		context.getSharedPreferences("surfaces", Context.MODE_PRIVATE).edit().putString("widgets", json).apply();
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		for (AppWidgetProvider widget : new AppWidgetProvider[]{new FrontDeskWidget(), new NextSessionWidget()}) {
			int[] ids = manager.getAppWidgetIds(new ComponentName(context, widget.getClass()));
			if (ids.length > 0) widget.onUpdate(context, manager, ids);
		}
	}
}
