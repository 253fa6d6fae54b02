package unnamed;

import android.view.View;
import android.view.Window;

// Light or dark icons on the system bars of a window.
public abstract class BarAppearance {
    public final Window window;

    public BarAppearance(Window window) {
        this.window = window;
    }

    public abstract void setLightStatusBars(boolean light);

    public abstract void setLightNavigationBars(boolean light);

    // The appearance bit through the insets controller (API 30+).
    public final void setAppearance(int bit, boolean on) {
        this.window.getInsetsController().setSystemBarsAppearance(on ? bit : 0, bit);
    }

    // The matching flag of the decor view's system UI visibility.
    public final void setUiFlag(int flag, boolean on) {
        View decor = this.window.getDecorView();
        int ui = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(on ? ui | flag : ui & ~flag);
    }
}
