package unnamed;

import java.util.WeakHashMap;

// Weak per-view table; the room reads it before it installs its insets listener.
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();
}
