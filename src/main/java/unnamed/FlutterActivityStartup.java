/*
 * Startup callback that branches on kind: kind 0 casts the activity to a FlutterFragmentActivity
 * and attaches its fragment host's manager, passing the host twice and null; any other kind hands
 * the activity and context to ActivityContext.handleStartup.
 */
package unnamed;

import io.flutter.embedding.android.FlutterFragmentActivity;

public final class FlutterActivityStartup implements StartupListener {
    public final byte kind;
    public final HostActivity activity;

    public FlutterActivityStartup(HostActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStartup(ActivityContext cachedEngine) {
        switch (kind) {
            case 0:
                FragmentHost host = ((FlutterFragmentActivity) activity).mFragments.host;
                host.manager.attach(host, host, null);
                return;
            default:
                ActivityContext.handleStartup(activity, cachedEngine);
                return;
        }
    }
}
