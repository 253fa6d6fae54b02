// Stand-in for Flutter's FlutterEngine: a DartExecutor (the messenger and the played Dart side) and a
// plugin registry. Like Flutter, a new engine registers the app's generated plugins.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FlutterEngine {
    /** The live engines, oldest first. */
    public static final List<FlutterEngine> engines = Collections.synchronizedList(new ArrayList<>());

    private final DartExecutor dartExecutor = new DartExecutor(this);
    private final PluginRegistry plugins;
    /** The Dart entrypoint this engine runs, once started. */
    public volatile String entrypoint;

    public FlutterEngine(Context context) {
        plugins = new PluginRegistry(new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this));
        engines.add(this);
        registerGeneratedPlugins(this);
    }

    /** Registers what the app's GeneratedPluginRegistrant lists, found by name as Flutter does. */
    public static void registerGeneratedPlugins(FlutterEngine engine) {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getMethod("registerWith", FlutterEngine.class).invoke(null, engine);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GeneratedPluginRegistrant failed", e);
        }
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return plugins;
    }

    public void destroy() {
        plugins.removeAll();
        engines.remove(this);
    }
}
