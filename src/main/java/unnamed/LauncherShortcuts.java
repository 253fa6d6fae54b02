package unnamed;

import android.content.Context;

import com.zalsanor.mobile.R;

import java.util.Map;

/** The launcher shortcuts the app knows, by id, each with its icon's drawable id. */
public final class LauncherShortcuts {
    public static final Map shortcuts = MapUtils.mapOf(
            new Pair("front-desk", R.drawable.ic_shortcut_front_desk),
            new Pair("my-day", R.drawable.ic_shortcut_my_day));
    public final Context context;

    public LauncherShortcuts(Context context) {
        this.context = context;
    }
}
