package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

// API 30 to 34: the insets controller, with the legacy flags kept in step since these levels still read them.
public class Api30BarAppearance extends LegacyBarAppearance {
    public Api30BarAppearance(Window window) {
        super(window);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        super.setLightStatusBars(light);
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        super.setLightNavigationBars(light);
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
