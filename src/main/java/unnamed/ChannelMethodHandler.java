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
 * One handler class serves several method channels. The byte given to the constructor selects
 * which set of methods is answered, and every id not listed uses the shortcut "sync" branch.
 */
public final class ChannelMethodHandler implements MethodChannel.MethodCallHandler {
    public final byte $channelId;
    public final MainActivity activity;

    public ChannelMethodHandler(MainActivity activity, byte b) {
        this.$channelId = b;
        this.activity = activity;
    }

    @Override // io.flutter.plugin.common.MethodChannel.MethodCallHandler
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (this.$channelId) {
            case 0: {
                MainActivity mainActivity = this.activity;
                int i = MainActivity.NO_REQUEST;
                String method = call.method;
                if (StringCompare.areEqual(method, "enable")) {
                    // FLAG_SECURE
                    mainActivity.getWindow().addFlags(8192);
                    result.success(null);
                } else if (StringCompare.areEqual(method, "disable")) {
                    result.success(null);
                } else {
                    result.notImplemented();
                }
                return;
            }
            case 1: {
                MainActivity mainActivity2 = this.activity;
                int i2 = MainActivity.NO_REQUEST;
                if (!StringCompare.areEqual(call.method, "dial")) {
                    result.notImplemented();
                } else {
                    String phone = (String) call.argument("phone");
                    if (phone == null) {
                        phone = "";
                    }
                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. A missing phone opens it with an empty "tel:" URI.
                    Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:".concat(phone)));
                    try {
                        mainActivity2.startActivity(intent);
                        // The answer is false only when no activity handles the intent.
                        result.success(true);
                    } catch (ActivityNotFoundException e) {
                        result.success(false);
                    }
                }
                return;
            }
            case 2: {
                MainActivity mainActivity3 = this.activity;
                int i3 = MainActivity.NO_REQUEST;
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
                    // The scheme is lowercased with Locale.ROOT so "HTTPS" is accepted and no
                    // locale-specific case mapping applies. A URL with no scheme yields null,
                    // which is not in the set, so the answer is false.
                    String lowerScheme = scheme != null ? scheme.toLowerCase(Locale.ROOT) : null;
                    if (!Lists.contains(allowedSchemes, lowerScheme)) {
                        result.success(false);
                    } else {
                        // The BROWSABLE category limits the match to activities that declare they
                        // can open links.
                        Intent intent2 = new Intent("android.intent.action.VIEW", webUrl).addCategory("android.intent.category.BROWSABLE");
                        try {
                            mainActivity3.startActivity(intent2);
                            result.success(true);
                        } catch (ActivityNotFoundException e2) {
                            result.success(false);
                        }
                    }
                }
                return;
            }
            case 3: {
                MainActivity mainActivity4 = this.activity;
                int i4 = MainActivity.NO_REQUEST;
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
                    Intent intent3 = new Intent("android.intent.action.SEND");
                    intent3.setType("text/plain");
                    intent3.putExtra("android.intent.extra.TEXT", text);
                    try {
                        // The chooser is started so the user picks the target app. A missing title
                        // gives the chooser an empty title.
                        Intent chooser = Intent.createChooser(intent3, title);
                        mainActivity4.startActivity(chooser);
                        result.success(true);
                    } catch (ActivityNotFoundException e3) {
                        result.success(false);
                    }
                }
                return;
            }
            case 4: {
                MainActivity mainActivity5 = this.activity;
                int i5 = MainActivity.NO_REQUEST;
                String str = call.method;
                if (str != null) {
                    switch (str) {
                        case "takeEndRequest": {
                            String key = (String) call.argument("key");
                            if (key == null) {
                                key = "";
                            }
                            // Consumes the pending end request only when the key matches
                            boolean matched = StringCompare.areEqual(ActiveChannelHolder.endRequestKey, key);
                            if (matched) {
                                ActiveChannelHolder.endRequestKey = null;
                            }
                            result.success(matched);
                            return;
                        }
                        case "close": {
                            Activity active = ActiveChannelHolder.current;
                            if (active != null) {
                                active.finishAndRemoveTask();
                            }
                            result.success(true);
                            return;
                        }
                        case "open": {
                            String url2 = (String) call.argument("url");
                            if (url2 == null) {
                                url2 = "";
                            }
                            String key2 = (String) call.argument("key");
                            if (key2 == null) {
                                key2 = "";
                            }
                            String title2 = (String) call.argument("title");
                            if (title2 == null) {
                                title2 = "";
                            }
                            // Unlike the "open" check elsewhere, this prefix test is
                            // case-sensitive and admits only https. An empty key is also refused.
                            if (!url2.startsWith("https://") || key2.length() == 0) {
                                result.success(false);
                            } else {
                                // 268435456 is FLAG_ACTIVITY_NEW_TASK.
                                Intent putExtra = new Intent(mainActivity5, (Class<?>) OnlineRoomActivity.class).putExtra("url", url2).putExtra("key", key2).putExtra("title", title2).addFlags(268435456);
                                mainActivity5.startActivity(putExtra);
                                result.success(true);
                            }
                            return;
                        }
                        default:
                            break;
                    }
                }
                result.notImplemented();
                return;
            }
            case 5: {
                MainActivity mainActivity6 = this.activity;
                int i6 = MainActivity.NO_REQUEST;
                if (!StringCompare.areEqual(call.method, "getInitialLink")) {
                    result.notImplemented();
                } else {
                    // The link is handed out once. The field is cleared after replying, so later
                    // calls get null.
                    result.success(mainActivity6.pendingLink);
                    mainActivity6.pendingLink = null;
                }
                return;
            }
            case 6: {
                MainActivity mainActivity7 = this.activity;
                int i7 = MainActivity.NO_REQUEST;
                if (!StringCompare.areEqual(call.method, "setLocalOnly")) {
                    result.notImplemented();
                } else {
                    String str2 = (String) call.argument("text");
                    if (str2 == null) {
                        str2 = "";
                    }
                    ((ClipboardManager) mainActivity7.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Pinecrest", str2));
                    result.success(true);
                }
                return;
            }
            case 7: {
                MainActivity mainActivity8 = this.activity;
                int i8 = MainActivity.NO_REQUEST;
                if (!StringCompare.areEqual(call.method, "save")) {
                    result.notImplemented();
                    return;
                }
                String str3 = (String) call.argument("sourcePath");
                String str4 = (String) call.argument("fileName");
                String str5 = (String) call.argument("mimeType");
                if (str5 == null) {
                    str5 = "application/octet-stream";
                }
                // A missing or empty sourcePath or fileName answers null without touching storage.
                // A missing mimeType falls back to a generic binary type.
                if (str3 != null && str3.length() != 0 && str4 != null && str4.length() != 0) {
                    // A source path that does not exist also yields null.
                    File file = new File(str3);
                    if (file.exists()) {
                        try {
                            if (Build.VERSION.SDK_INT >= 29) {
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("_display_name", str4);
                                contentValues.put("mime_type", str5);
                                contentValues.put("relative_path", Environment.DIRECTORY_DOWNLOADS + File.separator + "Pinecrest");
                                // Marks the row as pending so other apps do not see a half-written
                                // file. It stays pending if the copy throws.
                                contentValues.put("is_pending", Integer.valueOf(1));
                                ContentResolver resolver = mainActivity8.getContentResolver();
                                Uri resolvedUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                                if (resolvedUri == null) {
                                    // A null return to Dart means the save failed, and every
                                    // failure path in this branch ends that way.
                                    str4 = null;
                                } else {
                                    OutputStream outputStream = resolver.openOutputStream(resolvedUri);
                                    if (outputStream == null) {
                                        ActiveChannelHolder.closeWith(outputStream, null);
                                        str4 = null;
                                    } else {
                                        try {
                                            FileInputStream input = new FileInputStream(file);
                                            try {
                                                ActiveChannelHolder.copyStream(input, outputStream);
                                            } catch (Throwable th) {
                                                // The failure is handed to closeWith with the stream
                                                // before rethrowing, so the original exception
                                                // reaches the outer catch, which turns any Exception
                                                // into a null result.
                                                ActiveChannelHolder.closeWith(input, th);
                                                throw th;
                                            }
                                            input.close();
                                        } catch (Throwable th2) {
                                            ActiveChannelHolder.closeWith(outputStream, th2);
                                            throw th2;
                                        }
                                        outputStream.close();
                                        // Publish the entry once the content is written
                                        contentValues.clear();
                                        contentValues.put("is_pending", Integer.valueOf(0));
                                        // On this path the requested fileName is returned as-is.
                                        // The name MediaStore actually stored is not read back.
                                        resolver.update(resolvedUri, contentValues, null, null);
                                    }
                                }
                            } else {
                                File externalFilesDir = mainActivity8.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                                if (externalFilesDir == null) {
                                    str4 = null;
                                } else {
                                    externalFilesDir.mkdirs();
                                    // Below API 29 the file goes to the app's own external
                                    // Downloads directory. uniqueFile picks the target, and its
                                    // actual name is what gets returned.
                                    File target = MainActivity.uniqueFile(externalFilesDir, str4);
                                    FileInputStream inputStream = new FileInputStream(file);
                                    try {
                                        FileOutputStream outputStream2 = new FileOutputStream(target);
                                        try {
                                            ActiveChannelHolder.copyStream(inputStream, outputStream2);
                                        } catch (Throwable th3) {
                                            ActiveChannelHolder.closeWith(outputStream2, th3);
                                            throw th3;
                                        }
                                        outputStream2.close();
                                    } catch (Throwable th4) {
                                        ActiveChannelHolder.closeWith(inputStream, th4);
                                        throw th4;
                                    }
                                    inputStream.close();
                                    str4 = target.getName();
                                }
                            }
                        } catch (Exception e4) {
                            str4 = null;
                        }
                    } else {
                        str4 = null;
                    }
                    result.success(str4);
                } else {
                    result.success(null);
                }
                return;
            }
            case 8: {
                MainActivity mainActivity9 = this.activity;
                int i9 = MainActivity.NO_REQUEST;
                if (!StringCompare.areEqual(call.method, "printHtml")) {
                    result.notImplemented();
                } else {
                    // A missing title falls back to a fixed job name.
                    String jobName = (String) call.argument("title");
                    if (jobName == null) {
                        jobName = "Pinecrest";
                    }
                    String html = (String) call.argument("html");
                    String html2 = html != null ? html : "";
                    // An absent or empty html answers false and creates no WebView.
                    if (html2.length() == 0) {
                        result.success(false);
                    } else {
                        // JavaScript is disabled, so only static markup is rendered. The true
                        // answer means the load was started, and printing is left to
                        // PrintWebViewClient.
                        WebView webView = new WebView(mainActivity9);
                        webView.getSettings().setJavaScriptEnabled(false);
                        webView.setWebViewClient(new PrintWebViewClient(mainActivity9, jobName));
                        webView.loadDataWithBaseURL(null, html2, "text/html", "UTF-8", null);
                        result.success(true);
                    }
                }
                return;
            }
            case 9: {
                MainActivity mainActivity10 = this.activity;
                int i10 = MainActivity.NO_REQUEST;
                String str6 = call.method;
                if (str6 != null) {
                    switch (str6) {
                        case "enable":
                            result.success(false);
                            return;
                        case "isAvailable":
                            result.success(false);
                            return;
                        case "disable":
                            // Only this method writes the preference. The other methods answer
                            // fixed values without reading it.
                            mainActivity10.getSharedPreferences("after_call_log", 0).edit().putBoolean("enabled", false).apply();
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
                MainActivity mainActivity11 = this.activity;
                int i11 = MainActivity.NO_REQUEST;
                String str7 = call.method;
                if (str7 != null) {
                    switch (str7) {
                        case "rememberPatient": {
                            ShareIntentHandler intentRouter = mainActivity11.getIntentRouter();
                            String str8 = (String) call.argument("id");
                            if (str8 == null) {
                                str8 = "";
                            }
                            String str9 = (String) call.argument("name");
                            if (str9 == null) {
                                str9 = "";
                            }
                            Context context = intentRouter.activity;
                            boolean remembered = true;
                            // Returns false below API 33, when id or name is empty, when there is
                            // no ShortcutManager, or when building or pushing the shortcut throws.
                            if (Build.VERSION.SDK_INT >= 33 && str8.length() != 0 && str9.length() != 0) {
                                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                                if (shortcutManager != null) {
                                    try {
                                        // The "share-patient:" id prefix is what forgetPatients
                                        // matches on when it removes these shortcuts.
                                        ShortcutInfo.Builder builder = ShortcutBuilders.prepare(new ShortcutInfo.Builder(context, "share-patient:".concat(str8)).setShortLabel(str9));
                                        Set<String> categories = Collections.singleton("com.zalsanor.mobile.category.SHARE_PATIENT");
                                        ShortcutInfo info = ShortcutOptions.apply(builder.setCategories(categories)
                                                .setIntent(new Intent(context, (Class<?>) MainActivity.class).setAction("android.intent.action.MAIN"))).build();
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
                            ShareIntentHandler intentRouter4 = mainActivity11.getIntentRouter();
                            boolean forgotten = true;
                            // removeLongLivedShortcuts needs API 30, so older devices answer
                            // false.
                            if (Build.VERSION.SDK_INT < 30) {
                                forgotten = false;
                            } else {
                                ShortcutManager shortcutManager2 = intentRouter4.activity.getSystemService(ShortcutManager.class);
                                if (shortcutManager2 != null) {
                                    try {
                                        Iterable shortcuts = ShortcutQueries.listShortcuts(shortcutManager2);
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
                                        // Returns true even when nothing matched. Both the dynamic
                                        // and the long-lived copies of each patient shortcut are
                                        // removed.
                                        if (!patientIds.isEmpty()) {
                                            shortcutManager2.removeDynamicShortcuts(patientIds);
                                            shortcutManager2.removeLongLivedShortcuts(patientIds);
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
                            ShareIntentHandler intentRouter2 = mainActivity11.getIntentRouter();
                            Map pending;
                            // No shared items answers null rather than an empty map.
                            if (intentRouter2.sharedItems.isEmpty()) {
                                pending = null;
                            } else {
                                Iterable sharedItems = intentRouter2.sharedItems;
                                ArrayList files = new ArrayList<>(CollectionUtils.sizeOrDefault(sharedItems));
                                int index = 0;
                                for (Object obj : sharedItems) {
                                    SharedFile sharedFile = (SharedFile) obj;
                                    // index is the item's position in sharedItems. size is passed
                                    // through as stored, without conversion.
                                    files.add(MapUtils.mapOf(new Pair[]{new Pair("index", Integer.valueOf(index)), new Pair("name", sharedFile.name), new Pair("mimeType", sharedFile.mimeType), new Pair("size", sharedFile.size)}));
                                    index++;
                                }
                                pending = MapUtils.mapOf(new Pair[]{new Pair("files", files), new Pair("patientId", intentRouter2.shortcutId), new Pair("patientName", intentRouter2.shortcutLabel)});
                            }
                            result.success(pending);
                            return;
                        }
                        case "stage":
                            // The reply is made on a background thread by ThreadRunnable, which
                            // receives result. This branch returns without answering.
                            new Thread(new ThreadRunnable(mainActivity11, result, (byte) 20)).start();
                            return;
                        case "discard": {
                            ShareIntentHandler intentRouter3 = mainActivity11.getIntentRouter();
                            // Clears the shared items and the patient id and label before starting
                            // work on the shared directory, so a "pending" call made right after
                            // sees nothing.
                            intentRouter3.sharedItems = ShortcutDefaults.EMPTY_LIST;
                            intentRouter3.shortcutId = null;
                            intentRouter3.shortcutLabel = null;
                            CoroutineLauncher.launch(intentRouter3.getSharedDir());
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
                MainActivity mainActivity12 = this.activity;
                int i12 = MainActivity.NO_REQUEST;
                String str10 = call.method;
                if (StringCompare.areEqual(str10, "sync")) {
                    Object raw = call.arguments;
                    // The arguments must be a List of Maps, each with a String id and a String
                    // label. Any element that fails a check is skipped without an error.
                    List items = raw instanceof List ? (List) raw : null;
                    Iterable entries;
                    if (items != null) {
                        ArrayList validEntries = new ArrayList<>();
                        entries = validEntries;
                        for (Object element : items) {
                            Map item = element instanceof Map ? (Map) element : null;
                            Map entry = null;
                            if (item != null) {
                                Object obj2 = item.get("id");
                                String id = obj2 instanceof String ? (String) obj2 : null;
                                if (id != null) {
                                    Object obj3 = item.get("label");
                                    String label = obj3 instanceof String ? (String) obj3 : null;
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
                    LauncherShortcuts launcherShortcuts = (LauncherShortcuts) mainActivity12.launcherShortcuts.getValue();
                    Map iconIds = LauncherShortcuts.shortcuts;
                    Context ctx = launcherShortcuts.context;
                    ShortcutManager manager = ctx.getSystemService(ShortcutManager.class);
                    boolean synced = true;
                    if (manager != null) {
                        // Keep entries with a known icon and a non-blank label
                        ArrayList usable = new ArrayList<>();
                        for (Object element2 : entries) {
                            Map map = (Map) element2;
                            if (iconIds.containsKey(map.get("id"))) {
                                CharSequence label2 = (CharSequence) map.get("label");
                                if (label2 != null && !StringUtils.isBlank(label2)) {
                                    usable.add(element2);
                                }
                            }
                        }
                        // Removes duplicates by id and keeps the first occurrence, so the first
                        // entry decides that id's label and rank.
                        HashSet seen = new HashSet<>();
                        ArrayList distinct = new ArrayList<>();
                        for (Object element3 : usable) {
                            if (seen.add((String) ((Map) element3).get("id"))) {
                                distinct.add(element3);
                            }
                        }
                        // Caps the list at the launcher's per-activity limit, keeping list order.
                        // For example, with a limit of 4 and 6 distinct entries, only the first 4
                        // become shortcuts and the other 2 ids fall into removedIds.
                        Iterable dynamic = Lists.take(manager.getMaxShortcutCountPerActivity(), distinct);
                        ArrayList dynamicIds = new ArrayList<>(CollectionUtils.sizeOrDefault(dynamic));
                        for (Object element4 : dynamic) {
                            dynamicIds.add("app:" + MapUtils.getValue((Map) element4, "id"));
                        }
                        Iterable knownIds = iconIds.keySet();
                        ArrayList allIds = new ArrayList<>(CollectionUtils.sizeOrDefault(knownIds));
                        for (Object knownId : knownIds) {
                            allIds.add("app:" + (String) knownId);
                        }
                        // Every known id that is not being published is removed. An empty or
                        // non-list argument therefore takes down all "app:" shortcuts.
                        ArrayList removedIds = new ArrayList<>();
                        for (Object shortcutId : allIds) {
                            if (!dynamicIds.contains((String) shortcutId)) {
                                removedIds.add(shortcutId);
                            }
                        }
                        try {
                            if (!removedIds.isEmpty()) {
                                // Disabling before removing means a copy the user pinned stays
                                // visible but shows this message instead of launching.
                                manager.disableShortcuts(removedIds, "این میان\u200cبر در دسترس نیست");
                                manager.removeDynamicShortcuts(removedIds);
                            }
                            if (!dynamicIds.isEmpty()) {
                                // Re-enables ids that an earlier sync disabled, so a pinned copy
                                // works again once its id is back in the list.
                                manager.enableShortcuts(dynamicIds);
                            }
                            ArrayList infos = new ArrayList<>(CollectionUtils.sizeOrDefault(dynamic));
                            int index2 = 0;
                            for (Object element5 : dynamic) {
                                Map item2 = (Map) element5;
                                String id2 = (String) MapUtils.getValue(item2, "id");
                                infos.add(new ShortcutInfo.Builder(ctx, "app:" + id2)
                                        .setShortLabel((CharSequence) MapUtils.getValue(item2, "label"))
                                        .setIcon(Icon.createWithResource(ctx, ((Number) MapUtils.getValue(iconIds, id2)).intValue()))
                                        .setRank(index2)
                                        .setIntent(new Intent(ctx, (Class<?>) MainActivity.class)
                                                .setAction("android.intent.action.MAIN").addFlags(335544320)
                                                .putExtra("com.zalsanor.mobile.LAUNCHER_SHORTCUT", id2)).build());
                                index2++;
                            }
                            // addDynamicShortcuts returns false when the launcher rate-limits the
                            // app, and this is reported as a failed sync.
                            if (!infos.isEmpty() && !manager.addDynamicShortcuts(infos)) {
                                synced = false;
                            }
                        } catch (IllegalArgumentException | IllegalStateException e5) {
                            synced = false;
                        }
                    } else {
                        synced = false;
                    }
                    result.success(synced);
                } else if (StringCompare.areEqual(str10, "getInitialShortcut")) {
                    // Like the initial link, the pending shortcut is delivered once and then
                    // cleared.
                    result.success(mainActivity12.pendingShortcut);
                    mainActivity12.pendingShortcut = null;
                } else {
                    result.notImplemented();
                }
                return;
            }
        }
    }
}
