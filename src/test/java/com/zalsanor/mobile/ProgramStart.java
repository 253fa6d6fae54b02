package com.zalsanor.mobile;

import android.content.Intent;
import android.net.Uri;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start (README): runs MainActivity under Robolectric with the Dart side played from the
 * file named by -Dcalls, one call a line: "channel method json-arguments". -Dlink and -Dshortcut make
 * the launch intent. Prints each answer and each call the app sent to Dart.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void run() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (System.getProperty("link") != null) {
            intent.setData(Uri.parse(System.getProperty("link")));
        }
        if (System.getProperty("shortcut") != null) {
            intent.putExtra("com.zalsanor.mobile.LAUNCHER_SHORTCUT", System.getProperty("shortcut"));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        System.out.println("started MainActivity " + intent);
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            String[] parts = line.trim().split("\\s+", 3);
            if (parts.length < 2 || parts[0].startsWith("#")) {
                continue;
            }
            Object arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            DartExecutor.Reply reply = dart.callFromDart(parts[0], parts[1], arguments);
            for (int waited = 0; reply.kind == null && waited < 50; waited++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            System.out.println("> " + parts[0] + " " + parts[1] + (parts.length > 2 ? " " + parts[2] : "") + "\n  " + reply);
            printCallsToDart();
        }
    }

    private static void printCallsToDart() {
        for (FlutterEngine engine : new ArrayList<>(FlutterEngine.engines)) {
            List<MethodCall> calls = engine.getDartExecutor().toDart;
            synchronized (calls) {
                for (MethodCall call : calls) {
                    System.out.println("  to Dart" + (engine.entrypoint == null ? "" : " (" + engine.entrypoint + ")") + ": " + call);
                }
                calls.clear();
            }
        }
    }

    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
