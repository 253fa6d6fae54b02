package unnamed;

import android.view.View;

// Takes the insets a view receives and returns the insets to hand on.
public interface InsetsListener {
    WindowInsetsHolder onApplyWindowInsets(View view, WindowInsetsHolder insets);
}
