/*
 * Sets light or dark status and navigation bar icons only through the window's insets controller,
 * via setAppearance, without touching the decor-view flags that Api30BarAppearance also updates.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

// API 35 and later: the insets controller only.
public class Api35BarAppearance extends BarAppearance {
    public Api35BarAppearance(Window window) {
        super(window);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, light);
    }
}
