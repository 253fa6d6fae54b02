// Stand-in for AndroidX's ContextAwareHelper: keeps the context once it is available and tells the
// listeners added before then.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class ActivityContext {
    public final List<StartupListener> listeners = new ArrayList<>();
    public Context context;

    public void dispatch(Context available) {
        context = available;
        for (StartupListener listener : listeners) {
            listener.onStartup(this);
        }
    }

    /** The activity takes the context that became available as its own. */
    public static void handleStartup(HostActivity activity, ActivityContext startup) {
        activity.availableContext = startup.context;
    }
}
