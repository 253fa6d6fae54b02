package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

import unnamed.SurfacePlugin;

/** Registers the app's Flutter plugins on an engine. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new SurfacePlugin());
    }
}
