/*
 * Replays a scripted session against MainActivity, building the launch intent from system
 * properties and then reading the script line by line. A line is either an Android event handed to
 * playAndroid or a channel call converted from JSON by toJava and sent through callFromDart; a
 * reply that is still pending is waited on by idling the main looper. After each line
 * printCallsToDart drains the calls every engine queued for Dart, so each printed call follows the
 * line that caused it.
 */
package com.zalsanor.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.gms.common.api.Status;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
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
 * the launch intent. Lines "android link URI", "android shortcut ID" and "android sms STATUS [MESSAGE]"
 * play Android's side: a new intent, or Play services' SMS_RETRIEVED broadcast and the consent screen's
 * answer (the message, or cancelled without one). Prints each answer and each call the app sent to Dart.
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
        // setup() brings the activity up before any script line runs, so its channels are
        // registered.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        DartExecutor dart = activity.getFlutterEngine().getDartExecutor();
        // Robolectric has no MediaStore provider: saved Downloads entries are written to target/downloads.
        new File("target/downloads").mkdirs();
        // Ids 1 to 20 each get a supplier opening a fresh file, target/downloads/1 and so on, so
        // the bytes of each Downloads row the resolver inserts land in their own file.
        for (int id = 1; id <= 20; id++) {
            File file = new File("target/downloads/" + id);
            shadowOf(activity.getContentResolver()).registerOutputStreamSupplier(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/" + id), () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
        System.out.println("started MainActivity " + intent);
        // Without -Dcalls the script is example/calls.txt.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            // At most three parts, so the JSON arguments may contain spaces, e.g. "x open
            // {\"url\": \"a b\"}".
            String[] parts = line.trim().split("\\s+", 3);
            // Blank or one-word lines and lines whose first word starts with # are skipped.
            if (parts.length < 2 || parts[0].startsWith("#")) {
                continue;
            }
            if (parts[0].equals("android")) {
                System.out.println("> " + line.trim());
                playAndroid(activity, parts[1], parts.length > 2 ? parts[2] : "");
                printCallsToDart();
                continue;
            }
            // Without a third part the call carries null arguments.
            Object arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            DartExecutor.Reply reply = dart.callFromDart(parts[0], parts[1], arguments);
            // A null kind means the handler has not answered yet; the looper is idled and 100 ms
            // slept, at most 50 rounds or about five seconds, before the reply is printed as it
            // stands.
            for (int waited = 0; reply.kind == null && waited < 50; waited++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            System.out.println("> " + parts[0] + " " + parts[1] + (parts.length > 2 ? " " + parts[2] : "") + "\n  " + reply);
            printCallsToDart();
        }
    }

    /**
     * Events other than link, shortcut and sms do nothing.
     */
    private static void playAndroid(MainActivity activity, String event, String argument) {
        String phone = "com.google.android.gms.auth.api.phone.";
        if (event.equals("link")) {
            activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(argument)));
        } else if (event.equals("shortcut")) {
            activity.onNewIntent(new Intent(Intent.ACTION_MAIN).putExtra("com.zalsanor.mobile.LAUNCHER_SHORTCUT", argument));
        } else if (event.equals("sms")) {
            // "0 code 1234" gives status 0 and message "code 1234"; "16" alone gives no message,
            // which plays a cancelled consent.
            String[] status = argument.split("\\s+", 2);
            Intent consent = new Intent(phone + "USER_CONSENT");
            // The broadcast is sent from the app itself, so the app is given this permission
            // first.
            shadowOf(activity).grantPermissions(phone + "permission.SEND");
            activity.sendBroadcast(new Intent(phone + "SMS_RETRIEVED").putExtra(phone + "EXTRA_STATUS", new Status(Integer.parseInt(status[0])))
                    .putExtra(phone + "EXTRA_CONSENT_INTENT", consent));
            // Idling delivers the broadcast and runs whatever the receiver posts.
            ShadowLooper.idleMainLooper();
            // An answer is played only if the receiver started an activity for result: RESULT_OK
            // with the message, or RESULT_CANCELED with a null message.
            if (shadowOf(activity).getNextStartedActivityForResult() != null) {
                System.out.println("  consent screen opened");
                shadowOf(activity).receiveResult(consent, status.length > 1 ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        new Intent().putExtra(phone + "EXTRA_SMS_MESSAGE", status.length > 1 ? status[1] : null));
            }
        }
    }

    private static void printCallsToDart() {
        // Every engine is drained, each iterated from a copy of the static list; an engine with an
        // entrypoint is labelled by it.
        for (FlutterEngine engine : new ArrayList<>(FlutterEngine.engines)) {
            List<MethodCall> calls = engine.getDartExecutor().toDart;
            // The list is locked while it is printed and cleared, so each call is printed once.
            synchronized (calls) {
                for (MethodCall call : calls) {
                    System.out.println("  to Dart" + (engine.entrypoint == null ? "" : " (" + engine.entrypoint + ")") + ": " + call);
                }
                calls.clear();
            }
        }
    }

    /**
     * Converts recursively: objects to LinkedHashMap keeping key order, arrays to List,
     * JSONObject.NULL to null, anything else as is; e.g. [1,{"a":null}] becomes a list of 1 and a
     * map from "a" to null.
     */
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
