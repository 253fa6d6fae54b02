package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

// Below API 30: the decor view's system UI flags (light navigation icons from API 26).
public class LegacyBarAppearance extends BarAppearance {
    public LegacyBarAppearance(Window window) {
        super(window);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        if (Build.VERSION.SDK_INT >= 26) {
            setUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, light);
        }
    }
}
