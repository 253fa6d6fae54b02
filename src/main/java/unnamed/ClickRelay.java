/*
 * Adapts a Runnable to View.OnClickListener; the clicked view is ignored, and the action runs on
 * each click.
 */
package unnamed;

import android.view.View;

// A click runs the action.
public final class ClickRelay implements View.OnClickListener {
    public final Runnable action;

    public ClickRelay(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        this.action.run();
    }
}
