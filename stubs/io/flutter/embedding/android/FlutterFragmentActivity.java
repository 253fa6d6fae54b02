// Stand-in for Flutter's FlutterFragmentActivity: on create it makes an engine and calls
// configureFlutterEngine, whose base registers the generated plugins; destroy ends the engine.
package io.flutter.embedding.android;

import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

import unnamed.HostActivity;

public class FlutterFragmentActivity extends HostActivity {
    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = new FlutterEngine(this);
        configureFlutterEngine(flutterEngine);
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        FlutterEngine.registerGeneratedPlugins(flutterEngine);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    @Override
    protected void onDestroy() {
        if (flutterEngine != null) {
            flutterEngine.destroy();
        }
        super.onDestroy();
    }
}
