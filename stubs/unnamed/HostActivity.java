// Stand-in for AndroidX's FragmentActivity: its fragments (mFragments) are attached when the context
// becomes available, through FlutterActivityStartup kind 0, before onCreate goes on.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class HostActivity extends Activity {
    public final FragmentHost mFragments = new FragmentHost(this);
    public final ActivityContext contextHelper = new ActivityContext();
    public Context availableContext;

    public HostActivity() {
        contextHelper.listeners.add(new FlutterActivityStartup(this, (byte) 0));
        contextHelper.listeners.add(new FlutterActivityStartup(this, (byte) 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextHelper.dispatch(this);
        super.onCreate(savedInstanceState);
    }
}
