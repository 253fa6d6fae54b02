/*
 * Starts MainActivity under Robolectric and plays calls from the Dart side over its method
 * channels, then checks each reply and what the activity left behind: started intents, window
 * flags, clipboard, preferences, content resolver rows and print jobs. The helpers start, call and
 * view build the activity, send a call on a short channel name and make view intents. Printer and
 * Web shadow printing and WebView loading, and they hold their records in static fields shared
 * across tests, so a test that reads them clears them first.
 */
package com.zalsanor.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.print.*;
import android.provider.MediaStore;
import android.webkit.WebView;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

/**
 * Registering both shadow classes routes every PrintManager.print and WebView.loadDataWithBaseURL
 * made by the activity through the stubs below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MainActivityChannelsTest.Printer.class, MainActivityChannelsTest.Web.class})
public class MainActivityChannelsTest {
    // Replaces PrintManager.print so that a job is only recorded by its name and no print UI runs.
    @Implements(PrintManager.class)
    public static class Printer {
        /**
         * Static, so it keeps jobs from earlier tests until it is cleared.
         */
        static List<String> jobs = new ArrayList<>();
        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobs.add(name);
            // The job handed back is null; the tests check only the recorded names.
            return null;
        }
    }

    // Loads every page as a WebView would; keeps the last WebView.
    @Implements(WebView.class)
    public static class Web extends ShadowWebView {
        static WebView last;
        @RealObject WebView real;
        @Implementation
        protected void loadDataWithBaseURL(String base, String data, String mime, String enc, String history) {
            // Kept statically so the print test can reach the WebView's settings and client after
            // the activity has made it.
            last = real;
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(base, data, mime, enc, history);
        }
    }

    // setup() takes the activity through create, start, postCreate, resume and visible, so its
    // channels exist when the helper returns.
    static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    // Prefixes "com.zalsanor.mobile/" to the channel name; the Reply carries a kind such as
    // "success" or "notImplemented" and the returned value.
    static DartExecutor.Reply call(MainActivity a, String channel, String method, Object args) throws Exception {
        return a.getFlutterEngine().getDartExecutor().callFromDart("com.zalsanor.mobile/" + channel, method, args);
    }

    // ACTION_VIEW with the link as data is how both the launch link and later links reach the
    // activity.
    static Intent view(String link) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    }

    @Test
    public void startSecuresWindowAndEveryChannelAnswers() throws Exception {
        MainActivity a = start(null);
        // The 8192 bit of the window flags is already set after start alone, before any phi_guard
        // call.
        assertTrue((a.getWindow().getAttributes().flags & 8192) != 0);
        // FlutterActivityStartup ran as the context became available: fragments attached, context taken.
        assertSame(a.mFragments, a.mFragments.manager.attachedHost);
        assertSame(a, a.availableContext);
        // A notImplemented reply for an unknown method on each of these sixteen names shows every
        // channel has a handler registered.
        for (String ch : "timezones launcher_shortcuts phi_guard phone browser text_share online_room notifications deep_links clipboard downloads print after_call share sms_consent surfaces".split(" ")) {
            assertEquals(ch, "notImplemented", call(a, ch, "unknown", null).kind);
        }
    }

    @Test
    public void linksReachDartOnce() throws Exception {
        MainActivity a = start(view("zalsanor://work/front-desk"));
        // The launch link is handed out once; the second getInitialLink yields null.
        assertEquals("zalsanor://work/front-desk", call(a, "deep_links", "getInitialLink", null).value);
        assertNull(call(a, "deep_links", "getInitialLink", null).value);
        // Once the channel exists, a later link is pushed to Dart as onLink with the link as its
        // argument, and toDart keeps calls in order so the last one is this.
        a.onNewIntent(view("/work/my-day"));
        List<MethodCall> toDart = a.getFlutterEngine().getDartExecutor().toDart;
        MethodCall last = toDart.get(toDart.size() - 1);
        assertEquals("onLink /work/my-day", last.method + " " + last.arguments);
        // A link before the channel exists is held; an empty launch link does not replace it.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, view(""));
        c.get().onNewIntent(view("/work/my-day"));
        // setup() runs only here, after the new intent, so getInitialLink returns the held link
        // rather than the empty launch URI.
        assertEquals("/work/my-day", call(c.setup().get(), "deep_links", "getInitialLink", null).value);
    }

    @Test
    public void phiGuard() throws Exception {
        MainActivity a = start(null);
        // The bit is cleared first so the test sees enable set it rather than start.
        a.getWindow().clearFlags(8192);
        DartExecutor.Reply r = call(a, "phi_guard", "enable", null);
        assertEquals("success", r.kind);
        assertNull(r.value);
        assertTrue((a.getWindow().getAttributes().flags & 8192) != 0);
        // Only the reply kind is checked for disable; the window flag is not inspected afterwards.
        assertEquals("success", call(a, "phi_guard", "disable", null).kind);
    }

    @Test
    public void dialShareAndBrowserStartTheirIntents() throws Exception {
        MainActivity a = start(null);
        // The intent's data is "tel:" followed by the number as given, e.g. "tel:+982155".
        assertEquals(true, call(a, "phone", "dial", Map.of("phone", "+982155")).value);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+982155", dial.getAction() + " " + dial.getDataString());
        // With no phone argument the dial intent still starts, with the bare "tel:" as data.
        call(a, "phone", "dial", Map.of());
        assertEquals("tel:", shadowOf(a).getNextStartedActivity().getDataString());
        // The scheme check ignores case, so "HTTPS" passes, and the URL reaches the intent
        // unchanged with CATEGORY_BROWSABLE added.
        for (String url : new String[] {"HTTPS://clinic.example/a", "http://clinic.example/b"}) {
            assertEquals(true, call(a, "browser", "open", Map.of("url", url)).value);
            Intent i = shadowOf(a).getNextStartedActivity();
            assertEquals(url, i.getDataString());
            assertTrue(i.hasCategory(Intent.CATEGORY_BROWSABLE));
        }
        // An ftp URL, a URL without a scheme and a missing url each answer false and start no
        // activity, which the null next-started check then confirms.
        for (Map<String, String> bad : List.of(Map.of("url", "ftp://clinic.example"), Map.of("url", "clinic.example"), Map.<String, String>of())) {
            assertEquals(false, call(a, "browser", "open", bad).value);
        }
        assertNull(shadowOf(a).getNextStartedActivity());
        // The share is an ACTION_SEND text/plain intent wrapped in a chooser whose EXTRA_TITLE is
        // the title argument.
        assertEquals(true, call(a, "text_share", "share", Map.of("text", "نوبت ساعت ۱۰", "title", "ارسال")).value);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ارسال", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        assertEquals("text/plain نوبت ساعت ۱۰", send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
        // Nothing handles them once activities must resolve.
        shadowOf(a.getApplication()).checkActivities(true);
        // With resolution checked and no activity registered, both calls answer false.
        assertEquals(false, call(a, "phone", "dial", Map.of("phone", "1")).value);
        assertEquals(false, call(a, "text_share", "share", Map.of("text", "x")).value);
    }

    @Test
    public void clipboardTakesTheText() throws Exception {
        MainActivity a = start(null);
        // The text becomes the first item of the primary clip.
        assertEquals(true, call(a, "clipboard", "setLocalOnly", Map.of("text", "۰۹۱۲")).value);
        ClipboardManager cm = (ClipboardManager) a.getSystemService("clipboard");
        assertEquals("۰۹۱۲", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void downloadsSave() throws Exception {
        MainActivity a = start(null);
        File src = File.createTempFile("src", ".pdf");
        Files.write(src.toPath(), "pdf".getBytes());
        String path = src.getPath();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Robolectric has no MediaStore provider; the first row the shadow resolver inserts gets
        // id 1, so this stream catches the bytes the save writes.
        shadowOf(a.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), out);
        // A successful save answers with the file name used.
        assertEquals("report.pdf", call(a, "downloads", "save", Map.of("sourcePath", path, "fileName", "report.pdf")).value);
        assertEquals("pdf", out.toString());
        var values = shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues();
        // The row is inserted with relative path "Download/Pinecrest" and is_pending 1, then
        // updated to is_pending 0 after the bytes are written, so the entry is hidden until
        // complete.
        assertEquals("Download/Pinecrest 1", values.get("relative_path") + " " + values.get("is_pending"));
        assertEquals(0, shadowOf(a.getContentResolver()).getUpdateStatements().get(0).getContentValues().get("is_pending"));
        // An empty file name or a missing source file both answer null.
        assertNull(call(a, "downloads", "save", Map.of("sourcePath", path, "fileName", "")).value);
        assertNull(call(a, "downloads", "save", Map.of("sourcePath", path + ".gone", "fileName", "a.pdf")).value);
        // Below API 29 the file goes to the app's Downloads folder under a name not yet taken.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            File dir = a.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            // An existing report.pdf makes the save pick report-1.pdf, the suffix going before the
            // extension.
            new File(dir, "report.pdf").createNewFile();
            assertEquals("report-1.pdf", call(a, "downloads", "save", Map.of("sourcePath", path, "fileName", "report.pdf")).value);
            assertEquals("pdf", Files.readString(new File(dir, "report-1.pdf").toPath()));
        } finally {
            // Restoring to 35 in finally keeps a failed assertion from leaving later tests at 28.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void printStartsOneJobOnceLoaded() throws Exception {
        MainActivity a = start(null);
        // Both records are static and may hold entries from earlier tests.
        Printer.jobs.clear();
        Web.last = null;
        // Without html the call answers false and loads no WebView.
        assertEquals(false, call(a, "print", "printHtml", Map.of("title", "x")).value);
        assertNull(Web.last);
        assertEquals(true, call(a, "print", "printHtml", Map.of("html", "<p>نسخه</p>", "title", "نسخه")).value);
        // The WebView made for printing has JavaScript turned off.
        assertFalse(Web.last.getSettings().getJavaScriptEnabled());
        // Idling runs the posted load; onPageFinished is then called by hand, and only after it is
        // one job recorded, named by the title.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        shadowOf(Web.last).getWebViewClient().onPageFinished(Web.last, null);
        assertEquals(List.of("نسخه"), Printer.jobs);
    }

    @Test
    public void afterCallAndPermissionResult() throws Exception {
        MainActivity a = start(null);
        // In this setup enable, isAvailable and isEnabled all answer false.
        for (String m : new String[] {"enable", "isAvailable", "isEnabled"}) {
            assertEquals(false, call(a, "after_call", m, null).value);
        }
        // The "enabled" key of the "after_call_log" preferences holds the feature's state; disable
        // answers true and writes false there.
        var prefs = a.getSharedPreferences("after_call_log", 0);
        prefs.edit().putBoolean("enabled", true).commit();
        assertEquals(true, call(a, "after_call", "disable", null).value);
        assertFalse(prefs.getBoolean("enabled", true));
        String[] perms = {"android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG"};
        shadowOf(a).grantPermissions(perms);
        // A result for request code 20929 with every permission granted writes enabled true; with
        // any of them denied, here the second, it writes false.
        a.onRequestPermissionsResult(20929, perms, new int[] {0, 0});
        assertTrue(prefs.getBoolean("enabled", false));
        a.onRequestPermissionsResult(20929, perms, new int[] {0, -1});
        assertFalse(prefs.getBoolean("enabled", true));
    }

    @Test
    public void notificationsBadge() throws Exception {
        MainActivity a = start(null);
        // setBadgeCount answers false, while show is not handled at all.
        assertEquals(false, call(a, "notifications", "setBadgeCount", Map.of("count", 3)).value);
        assertEquals("notImplemented", call(a, "notifications", "show", null).kind);
    }

    @Test
    public void timezoneNamesInPersian() throws Exception {
        MainActivity a = start(null);
        // The non-string 5 is dropped, the keys keep the order of the input list, and each name
        // comes back in Persian.
        Map<?, ?> names = (Map<?, ?>) call(a, "timezones", "names", Arrays.asList("Asia/Tehran", 5, "Europe/London")).value;
        assertEquals(List.of("Asia/Tehran", "Europe/London"), new ArrayList<>(names.keySet()));
        assertEquals("وقت ایران", names.get("Asia/Tehran"));
        assertEquals("وقت بریتانیا", names.get("Europe/London"));
        // A single string instead of a list gives an empty map.
        assertEquals(Map.of(), call(a, "timezones", "names", "Asia/Tehran").value);
    }
}
