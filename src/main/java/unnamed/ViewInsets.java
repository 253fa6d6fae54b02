package unnamed;

import android.view.View;

public final class ViewInsets {
    /**
     * Installs the listener on the view: the platform insets the view receives are wrapped for it,
     * and the platform insets of what it returns are handed on.
     */
    public static void setListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            return listener.onApplyWindowInsets(v, new WindowInsetsHolder(insets)).platform;
        });
    }
}
