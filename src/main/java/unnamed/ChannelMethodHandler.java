/*
 * Answers Flutter method-channel calls for several channels, with the channel picked by the
 * channelId given at construction, so one handler class can be registered once per channel with a
 * different id. Each branch checks call.method, reads its arguments, acts through the host
 * activity (window flags, intents, clipboard, file saving, printing, launcher shortcuts,
 * shared-file state) and replies through the Result. Unknown method names get notImplemented.
 * Several branches turn an absent string argument into an empty string and report failure as a
 * false or null success value rather than as a channel error. State is shared with other classes:
 * the activity's pendingLink and pendingShortcut are read once and then cleared,
 * ActiveChannelHolder holds the end-request key and the current room activity, and the activity's
 * intent router holds the staged shared files.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.webkit.WebView;

import com.zalsanor.mobile.MainActivity;
import com.zalsanor.mobile.OnlineRoomActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state beyond its two final fields, so one instance serves one channel for as long as it
 * is registered.
 */
public final class ChannelMethodHandler implements MethodChannel.MethodCallHandler {
    /**
     * Picks the switch branch that handles every call; ids 0 through 10 have their own branch, and
     * any other byte value reaches the default branch, which serves launcher-shortcut sync.
     */
    public final byte channelId;
    /**
     * Host activity, used as the Context for intents, system services and preferences, and as the
     * holder of the one-shot pending link and shortcut values.
     */
    public final MainActivity activity;

    public ChannelMethodHandler(MainActivity activity, byte channelId) {
        this.channelId = channelId;
        this.activity = activity;
    }

    /**
     * Dispatches on channelId first and on the method name second; each case returns right after
     * handling, so control never falls through into another channel's branch.
     */
    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (this.channelId) {
            case 0: {
                String method = call.method;
                if (StringCompare.areEqual(method, "enable")) {
                    // FLAG_SECURE keeps the window content out of screenshots and off non-secure
                    // displays.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
                    result.success(null);
                } else if (StringCompare.areEqual(method, "disable")) {
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 1: {
                if (!StringCompare.areEqual(call.method, "dial")) {
                    result.notImplemented();
                } else {
                    String phone = (String) call.argument("phone");
                    // A missing phone argument becomes an empty string, so the dialer is asked to
                    // open with a bare "tel:" URI rather than the call failing.
                    if (phone == null) {
                        phone = "";
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call, so no call permission is involved.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phone)));
                    try {
                        activity.startActivity(intent);
                        result.success(true);
                    } catch (ActivityNotFoundException e) {
                        result.success(false);
                    }
                }
                return;
            }
            case 2: {
                if (!StringCompare.areEqual(call.method, "open")) {
                    result.notImplemented();
                } else {
                    String url = (String) call.argument("url");
                    if (url == null) {
                        url = "";
                    }
                    Uri webUrl = Uri.parse(url);
                    Set allowedSchemes = Sets.setOf(new String[]{"https", "http"});
                    String scheme = webUrl.getScheme();
                    String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
                    if (!Lists.contains(allowedSchemes, lowerScheme)) {
                        result.success(false);
                    } else {
                        // The BROWSABLE category limits matches to activities that accept links
                        // opened from a browser context.
                        Intent intent = new Intent("android.intent.action.VIEW", webUrl).addCategory("android.intent.category.BROWSABLE");
                        try {
                            activity.startActivity(intent);
                            result.success(true);
                        } catch (ActivityNotFoundException e) {
                            result.success(false);
                        }
                    }
                }
                return;
            }
            case 3: {
                if (!StringCompare.areEqual(call.method, "share")) {
                    result.notImplemented();
                } else {
                    String text = (String) call.argument("text");
                    if (text == null) {
                        text = "";
                    }
                    String title = (String) call.argument("title");
                    if (title == null) {
                        title = "";
                    }
                    // The text travels as plain-text EXTRA_TEXT, and the chooser lets the user
                    // pick the target app, with title shown as its heading (an empty string when
                    // absent).
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    try {
                        Intent chooser = Intent.createChooser(intent, title);
                        activity.startActivity(chooser);
                        result.success(true);
                    } catch (ActivityNotFoundException e) {
                        result.success(false);
                    }
                }
                return;
            }
            case 4: {
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        case "takeEndRequest": {
                            String key = (String) call.argument("key");
                            if (key == null) {
                                key = "";
                            }
                            // Consumes the pending end request only when the key matches
                            boolean matched = StringCompare.areEqual(ActiveChannelHolder.endRequestKey, key);
                            // Clearing the stored key makes the request one-shot: a second call
                            // with the same key then returns false.
                            if (matched) {
                                ActiveChannelHolder.endRequestKey = null;
                            }
                            result.success(matched);
                            return;
                        }
                        case "close": {
                            // current may be null when no room is open; the call still reports
                            // true in that case.
                            Activity active = ActiveChannelHolder.current;
                            if (active != null) {
                                active.finishAndRemoveTask();
                            }
                            result.success(true);
                            return;
                        }
                        case "open": {
                            String url = (String) call.argument("url");
                            if (url == null) {
                                url = "";
                            }
                            String key = (String) call.argument("key");
                            if (key == null) {
                                key = "";
                            }
                            String title = (String) call.argument("title");
                            if (title == null) {
                                title = "";
                            }
                            if (!url.startsWith("https://") || key.length() == 0) {
                                result.success(false);
                            } else {
                                // The room opens in a new task, carrying url, key and title as
                                // extras; "close" later ends that task with finishAndRemoveTask.
                                Intent roomIntent = new Intent(activity, OnlineRoomActivity.class).putExtra("url", url).putExtra("key", key).putExtra("title", title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(roomIntent);
                                result.success(true);
                            }
                            return;
                        }
                        default:
                            break;
                    }
                }
                // Reached for a null method name and for any name not matched above.
                result.notImplemented();
                return;
            }
            case 5: {
                if (!StringCompare.areEqual(call.method, "getInitialLink")) {
                    result.notImplemented();
                } else {
                    // The stored link is sent before it is cleared, so it is delivered once; a
                    // second call returns null.
                    result.success(activity.pendingLink);
                    activity.pendingLink = null;
                }
                return;
            }
            case 6: {
                if (!StringCompare.areEqual(call.method, "setLocalOnly")) {
                    result.notImplemented();
                } else {
                    // A missing text argument copies an empty string; the text is placed on the
                    // clipboard as a plain-text clip.
                    String text = (String) call.argument("text");
                    if (text == null) {
                        text = "";
                    }
                    ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Pinecrest", text));
                    result.success(true);
                }
                return;
            }
            case 7: {
                if (!StringCompare.areEqual(call.method, "save")) {
                    result.notImplemented();
                    return;
                }
                // Only mimeType has a default, application/octet-stream; an empty or missing
                // sourcePath or fileName makes the reply null without touching any file.
                String sourcePath = (String) call.argument("sourcePath");
                String fileName = (String) call.argument("fileName");
                String mimeType = (String) call.argument("mimeType");
                if (mimeType == null) {
                    mimeType = "application/octet-stream";
                }
                // The reply is the saved file's name, or null when an argument is empty, the
                // source file does not exist, or any step below fails.
                if (sourcePath != null && sourcePath.length() != 0 && fileName != null && fileName.length() != 0) {
                    File file = new File(sourcePath);
                    if (file.exists()) {
                        try {
                            // From API 29 the copy goes through MediaStore into a fixed subfolder
                            // of Downloads; older releases copy into the app-specific external
                            // Downloads directory, which needs no storage permission.
                            if (Build.VERSION.SDK_INT >= 29) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name", fileName);
                                contentValues.put("mime_type", mimeType);
                                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS + File.separator + "Pinecrest");
                                // is_pending = 1 hides the new entry from other apps while its
                                // bytes are still being written.
                                contentValues.put("is_pending", Integer.valueOf(1));
                                ContentResolver resolver = activity.getContentResolver();
                                Uri resolvedUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                if (resolvedUri == null) {
                                    // Setting fileName to null is how each failure on this path
                                    // turns into a null reply.
                                    fileName = null;
                                } else {
                                    OutputStream outputStream = resolver.openOutputStream(resolvedUri);
                                    if (outputStream == null) {
                                        ActiveChannelHolder.closeWith(outputStream, null);
                                        fileName = null;
                                    } else {
                                        // The nested try blocks close the input before the output;
                                        // on failure each open stream is handed to closeWith
                                        // together with the failure before it is rethrown to the
                                        // outer catch.
                                        try {
                                            FileInputStream input = new FileInputStream(file);
                                            try {
                                                ActiveChannelHolder.copyStream(input, outputStream);
                                            } catch (Throwable failure) {
                                                ActiveChannelHolder.closeWith(input, failure);
                                                throw failure;
                                            }
                                            input.close();
                                        } catch (Throwable failure) {
                                            ActiveChannelHolder.closeWith(outputStream, failure);
                                            throw failure;
                                        }
                                        outputStream.close();
                                        // Publish the entry once the content is written
                                        contentValues.clear();
                                        contentValues.put("is_pending", Integer.valueOf(0));
                                        // Only is_pending is updated here, because the values were
                                        // cleared first; the other columns keep what the insert
                                        // stored.
                                        resolver.update(resolvedUri, contentValues, null, null);
                                    }
                                }
                            } else {
                                File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                if (externalFilesDir == null) {
                                    fileName = null;
                                } else {
                                    // The return value of mkdirs is not checked; if the directory
                                    // cannot be made, opening the output stream throws and the
                                    // outer catch yields null.
                                    externalFilesDir.mkdirs();
                                    // The copy is written to the file that MainActivity.uniqueFile
                                    // returns for this directory and requested name.
                                    File target = MainActivity.uniqueFile(externalFilesDir, fileName);
                                    FileInputStream inputStream = new FileInputStream(file);
                                    try {
                                        FileOutputStream outputStream = new FileOutputStream(target);
                                        try {
                                            ActiveChannelHolder.copyStream(inputStream, outputStream);
                                        } catch (Throwable failure) {
                                            ActiveChannelHolder.closeWith(outputStream, failure);
                                            throw failure;
                                        }
                                        outputStream.close();
                                    } catch (Throwable failure) {
                                        ActiveChannelHolder.closeWith(inputStream, failure);
                                        throw failure;
                                    }
                                    inputStream.close();
                                    // On this path the reply carries the written file's own name
                                    // rather than the requested one, while the API 29 path replies
                                    // with the requested display name.
                                    fileName = target.getName();
                                }
                            }
                        } catch (Exception e) {
                            // Catches any Exception from either path, such as an IOException
                            // during the copy, and turns it into a null reply.
                            fileName = null;
                        }
                    } else {
                        fileName = null;
                    }
                    result.success(fileName);
                } else {
                    result.success(null);
                }
                return;
            }
            case 8: {
                if (!StringCompare.areEqual(call.method, "printHtml")) {
                    result.notImplemented();
                } else {
                    // A missing title falls back to a fixed job name that is passed to the print
                    // client.
                    String jobName = (String) call.argument("title");
                    if (jobName == null) {
                        jobName = "Pinecrest";
                    }
                    String htmlArgument = (String) call.argument("html");
                    String html = htmlArgument != null ? htmlArgument : "";
                    // Empty or missing HTML is answered with false before any WebView is created.
                    if (html.length() == 0) {
                        result.success(false);
                    } else {
                        // The WebView is created on the handler's thread with JavaScript off, and
                        // PrintWebViewClient gets the job name; true is sent as soon as loading
                        // starts, not when printing ends.
                        WebView webView = new WebView(activity);
                        webView.getSettings().setJavaScriptEnabled(false);
                        webView.setWebViewClient(new PrintWebViewClient(activity, jobName));
                        // A null base URL loads the markup as inline data, decoded as UTF-8.
                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                        result.success(true);
                    }
                }
                return;
            }
            case 9: {
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        // enable, isAvailable and isEnabled answer false unconditionally; only
                        // disable has an effect.
                        case "enable":
                            result.success(false);
                            return;
                        case "isAvailable":
                            result.success(false);
                            return;
                        case "disable":
                            // Writes enabled=false into the private "after_call_log" preferences
                            // and replies true; apply() saves asynchronously.
                            activity.getSharedPreferences("after_call_log", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).apply();
                            result.success(true);
                            return;
                        case "isEnabled":
                            result.success(false);
                            return;
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            case 10: {
                String method = call.method;
                if (method != null) {
                    switch (method) {
                        case "rememberPatient": {
                            ShareIntentHandler intentRouter = activity.getIntentRouter();
                            String id = (String) call.argument("id");
                            if (id == null) {
                                id = "";
                            }
                            String name = (String) call.argument("name");
                            if (name == null) {
                                name = "";
                            }
                            // All shortcut work here uses the intent router's activity as the
                            // Context.
                            Context context = intentRouter.activity;
                            boolean remembered = true;
                            // A patient shortcut needs API 33 or above and a non-empty id and
                            // name; for example an empty id gives false without calling the
                            // ShortcutManager.
                            if (Build.VERSION.SDK_INT >= 33 && id.length() != 0 && name.length() != 0) {
                                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                                if (shortcutManager != null) {
                                    try {
                                        // The id gets the "share-patient:" prefix, so id "42"
                                        // becomes "share-patient:42"; forgetPatients finds these
                                        // shortcuts by that prefix.
                                        ShortcutInfo.Builder builder = ShortcutBuilders.prepare(new ShortcutInfo.Builder(context, "share-patient:".concat(id)).setShortLabel(name));
                                        // The shortcut is tagged with one share category and opens
                                        // MainActivity with ACTION_MAIN when launched.
                                        Set<String> categories = Collections.singleton("com.zalsanor.mobile.category.SHARE_PATIENT");
                                        ShortcutInfo info = ShortcutOptions.apply(builder.setCategories(categories)
                                                .setIntent(new Intent(context, MainActivity.class).setAction("android.intent.action.MAIN"))).build();
                                        // pushDynamicShortcut adds or updates the shortcut; any
                                        // exception it or the builders throw is reported as false.
                                        shortcutManager.pushDynamicShortcut(info);
                                    } catch (Exception e) {
                                        remembered = false;
                                    }
                                } else {
                                    remembered = false;
                                }
                            } else {
                                remembered = false;
                            }
                            result.success(remembered);
                            return;
                        }
                        case "forgetPatients": {
                            ShareIntentHandler intentRouter = activity.getIntentRouter();
                            boolean forgotten = true;
                            // This branch requires API 30 or above, the level that introduced
                            // removeLongLivedShortcuts; below it the reply is false.
                            if (Build.VERSION.SDK_INT < 30) {
                                forgotten = false;
                            } else {
                                ShortcutManager shortcutManager = intentRouter.activity.getSystemService(ShortcutManager.class);
                                if (shortcutManager != null) {
                                    try {
                                        // Collects the ids of the shortcuts returned by
                                        // ShortcutQueries.listShortcuts and keeps those with the
                                        // patient prefix; for example ids "app:a" and
                                        // "share-patient:42" leave only "share-patient:42" to
                                        // remove.
                                        Iterable shortcuts = ShortcutQueries.listShortcuts(shortcutManager);
                                        ArrayList ids = new ArrayList<>(CollectionUtils.sizeOrDefault(shortcuts));
                                        for (Object shortcut : shortcuts) {
                                            ids.add(((ShortcutInfo) shortcut).getId());
                                        }
                                        ArrayList patientIds = new ArrayList<>();
                                        for (Object id : ids) {
                                            if (((String) id).startsWith("share-patient:")) {
                                                patientIds.add(id);
                                            }
                                        }
                                        if (!patientIds.isEmpty()) {
                                            // The same ids are removed from both the dynamic and
                                            // the long-lived lists; nothing is called when no id
                                            // matched, and the reply is still true.
                                            shortcutManager.removeDynamicShortcuts(patientIds);
                                            shortcutManager.removeLongLivedShortcuts(patientIds);
                                        }
                                    } catch (Exception e) {
                                        forgotten = false;
                                    }
                                } else {
                                    forgotten = false;
                                }
                            }
                            result.success(forgotten);
                            return;
                        }
                        case "pending": {
                            ShareIntentHandler intentRouter = activity.getIntentRouter();
                            Map pending;
                            // An empty staged list is answered with null; otherwise the reply is a
                            // map holding the files plus the router's shortcut id and label.
                            if (intentRouter.sharedItems.isEmpty()) {
                                pending = null;
                            } else {
                                Iterable sharedItems = intentRouter.sharedItems;
                                ArrayList files = new ArrayList<>(CollectionUtils.sizeOrDefault(sharedItems));
                                int index = 0;
                                for (Object obj : sharedItems) {
                                    SharedFile sharedFile = (SharedFile) obj;
                                    // index is each file's position in sharedItems, counted from
                                    // 0, so the caller can refer to a file by its order.
                                    files.add(MapUtils.mapOf(new Pair[]{new Pair("index", Integer.valueOf(index)), new Pair("name", sharedFile.name), new Pair("mimeType", sharedFile.mimeType), new Pair("size", sharedFile.size)}));
                                    index++;
                                }
                                pending = MapUtils.mapOf(new Pair[]{new Pair("files", files), new Pair("patientId", intentRouter.shortcutId), new Pair("patientName", intentRouter.shortcutLabel)});
                            }
                            result.success(pending);
                            return;
                        }
                        case "stage":
                            // The work runs on a new thread, and the Result is passed to
                            // ThreadRunnable; this branch sends no reply of its own.
                            new Thread(new ThreadRunnable(activity, result, (byte) 20)).start();
                            return;
                        case "discard": {
                            ShareIntentHandler intentRouter = activity.getIntentRouter();
                            // Resets the staged files and the shortcut id and label, hands the
                            // shared directory to CoroutineLauncher.launch, and replies true
                            // without waiting for it.
                            intentRouter.sharedItems = ShortcutDefaults.EMPTY_LIST;
                            intentRouter.shortcutId = null;
                            intentRouter.shortcutLabel = null;
                            CoroutineLauncher.launch(intentRouter.getSharedDir());
                            result.success(true);
                            return;
                        }
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            default: {
                String method = call.method;
                if (StringCompare.areEqual(method, "sync")) {
                    // sync expects a list of maps; a non-list argument is treated as an empty
                    // list, and any element lacking a string id or a string label is dropped.
                    Object raw = call.arguments;
                    List items = raw instanceof List ? (List) raw : null;
                    Iterable entries;
                    if (items != null) {
                        ArrayList validEntries = new ArrayList<>();
                        entries = validEntries;
                        for (Object element : items) {
                            Map item = element instanceof Map ? (Map) element : null;
                            Map entry = null;
                            if (item != null) {
                                Object rawId = item.get("id");
                                String id = rawId instanceof String ? (String) rawId : null;
                                if (id != null) {
                                    Object rawLabel = item.get("label");
                                    String label = rawLabel instanceof String ? (String) rawLabel : null;
                                    if (label != null) {
                                        entry = MapUtils.mapOf(new Pair("id", id), new Pair("label", label));
                                    }
                                }
                            }
                            if (entry != null) {
                                validEntries.add(entry);
                            }
                        }
                    } else {
                        entries = ShortcutDefaults.EMPTY_LIST;
                    }
                    LauncherShortcuts launcherShortcuts = (LauncherShortcuts) activity.launcherShortcuts.getValue();
                    // Maps each known entry id to a number used below as the shortcut's icon
                    // resource; ids missing from it are ignored.
                    Map iconIds = LauncherShortcuts.shortcuts;
                    Context ctx = launcherShortcuts.context;
                    ShortcutManager manager = ctx.getSystemService(ShortcutManager.class);
                    boolean synced = true;
                    if (manager != null) {
                        // Keep entries with a known icon and a non-blank label
                        ArrayList usable = new ArrayList<>();
                        for (Object candidate : entries) {
                            Map map = (Map) candidate;
                            if (iconIds.containsKey(map.get("id"))) {
                                CharSequence label = (CharSequence) map.get("label");
                                if (label != null && !StringUtils.isBlank(label)) {
                                    usable.add(candidate);
                                }
                            }
                        }
                        // HashSet.add returns false for an id already seen, so only the first
                        // entry for each id survives.
                        HashSet seen = new HashSet<>();
                        ArrayList distinct = new ArrayList<>();
                        for (Object usableEntry : usable) {
                            if (seen.add((String) ((Map) usableEntry).get("id"))) {
                                distinct.add(usableEntry);
                            }
                        }
                        // The list handed to the shortcut calls is built by Lists.take with the
                        // manager's per-activity maximum shortcut count.
                        Iterable dynamic = Lists.take(manager.getMaxShortcutCountPerActivity(), distinct);
                        ArrayList dynamicIds = new ArrayList<>(CollectionUtils.sizeOrDefault(dynamic));
                        for (Object dynamicEntry : dynamic) {
                            dynamicIds.add("app:" + MapUtils.getValue((Map) dynamicEntry, "id"));
                        }
                        Iterable knownIds = iconIds.keySet();
                        ArrayList allIds = new ArrayList<>(CollectionUtils.sizeOrDefault(knownIds));
                        for (Object knownId : knownIds) {
                            allIds.add("app:" + knownId);
                        }
                        // Every known id not among the kept ones is removed. Example: iconIds {a,
                        // x} with input [{a,"A"}, {a,"B"}, {x," "}] keeps "A" for a, drops x for
                        // its blank label, and gives dynamicIds ["app:a"] and removedIds
                        // ["app:x"].
                        ArrayList removedIds = new ArrayList<>();
                        for (Object shortcutId : allIds) {
                            if (!dynamicIds.contains(shortcutId)) {
                                removedIds.add(shortcutId);
                            }
                        }
                        try {
                            if (!removedIds.isEmpty()) {
                                // Disabled shortcuts keep a pinned copy that shows this fixed
                                // message when tapped; they are then also removed from the dynamic
                                // list.
                                manager.disableShortcuts(removedIds, "این میان\u200cبر در دسترس نیست");
                                manager.removeDynamicShortcuts(removedIds);
                            }
                            // Enabling the kept ids restores any of them that an earlier sync had
                            // disabled.
                            if (!dynamicIds.isEmpty()) {
                                manager.enableShortcuts(dynamicIds);
                            }
                            ArrayList infos = new ArrayList<>(CollectionUtils.sizeOrDefault(dynamic));
                            // Ranks follow list order starting at 0, so the first surviving input
                            // entry ranks first.
                            int rank = 0;
                            for (Object dynamicEntry : dynamic) {
                                Map item = (Map) dynamicEntry;
                                String id = (String) MapUtils.getValue(item, "id");
                                // Each shortcut opens MainActivity with NEW_TASK and CLEAR_TOP and
                                // carries the plain id, without the "app:" prefix, as its
                                // launcher-shortcut extra.
                                infos.add(new ShortcutInfo.Builder(ctx, "app:" + id)
                                        .setShortLabel((CharSequence) MapUtils.getValue(item, "label"))
                                        .setIcon(Icon.createWithResource(ctx, ((Number) MapUtils.getValue(iconIds, id)).intValue()))
                                        .setRank(rank)
                                        .setIntent(new Intent(ctx, MainActivity.class)
                                                .setAction("android.intent.action.MAIN").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                .putExtra("com.zalsanor.mobile.LAUNCHER_SHORTCUT", id)).build());
                                // rank advances once per built shortcut, so ranks stay
                                // consecutive.
                                rank++;
                            }
                            // addDynamicShortcuts returns false when the system refuses the
                            // update, such as when rate-limited, and that is reported as not
                            // synced.
                            if (!infos.isEmpty() && !manager.addDynamicShortcuts(infos)) {
                                synced = false;
                            }
                        } catch (IllegalArgumentException | IllegalStateException e) {
                            // Argument or state exceptions from the shortcut calls become a false
                            // reply rather than an error.
                            synced = false;
                        }
                    } else {
                        synced = false;
                    }
                    result.success(synced);
                } else if (StringCompare.areEqual(method, "getInitialShortcut")) {
                    // Same one-shot pattern as the initial link: the pending shortcut is sent,
                    // then cleared, so a later call returns null.
                    result.success(activity.pendingShortcut);
                    activity.pendingShortcut = null;
                } else {
                    result.notImplemented();
                }
                return;
            }
        }
    }
}
