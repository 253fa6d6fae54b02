/*
 * Robolectric tests that drive MainActivity's launcher-shortcut and share method channels as Dart
 * would, through the engine's DartExecutor. Before each test, two files are written under the
 * app's files directory and served by OtherProvider under the foreign authority org.example.files,
 * so shared URIs resolve to real bytes. call pumps the main looper until a reply lands, sent reads
 * back what the activity pushed to Dart, and shortcut results are read from the application's
 * ShortcutManager.
 */
package com.zalsanor.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowShortcutManager;

@RunWith(RobolectricTestRunner.class)
public class ShareAndShortcutsTest {
    static final String SHARE = "com.zalsanor.mobile/share", SHORTCUTS = "com.zalsanor.mobile/launcher_shortcuts";
    static final String EXTRA = "com.zalsanor.mobile.LAUNCHER_SHORTCUT";
    /**
     * Static because Robolectric creates OtherProvider itself and the nested class has no test
     * instance to read from; files() resets it before each test.
     */
    static File dir;
    Application app;

    /** Another app's files, served under its own authority. */
    public static final class OtherProvider extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            // getLastPathSegment decodes, so the path a%20b.pdf maps back to the file a b.pdf.
            c.addRow(new Object[]{u.getLastPathSegment(), new File(dir, u.getLastPathSegment()).length()});
            return c;
        }
        /**
         * notes.txt gets null here, so the text/plain later expected for it does not come from
         * this provider.
         */
        public String getType(Uri u) { return u.getPath().endsWith(".pdf") ? "application/pdf" : null; }
        public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            // A deleted file makes this throw FileNotFoundException, which shareChannel relies on
            // for its unreadable entry.
            return ParcelFileDescriptor.open(new File(dir, u.getLastPathSegment()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * "%PDF-" is 5 bytes and "hello notes" is 11, the sizes the share tests expect back.
     */
    @Before
    public void files() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dir = new File(app.getFilesDir(), "other");
        dir.mkdirs();
        Files.writeString(new File(dir, "a b.pdf").toPath(), "%PDF-");
        Files.writeString(new File(dir, "notes.txt").toPath(), "hello notes");
        Robolectric.setupContentProvider(OtherProvider.class, "org.example.files");
    }

    /**
     * Uri.encode turns the space into %20, keeping the name a single path segment.
     */
    static Uri uri(String name) {
        return Uri.parse("content://org.example.files/" + Uri.encode(name));
    }

    Intent sendMultiple(String... names) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String n : names) uris.add(uri(n));
        return new Intent(Intent.ACTION_SEND_MULTIPLE).setType("text/plain").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
    }

    static DartExecutor dart(ActivityController<MainActivity> c) {
        return c.get().getFlutterEngine().getDartExecutor();
    }

    /**
     * A null kind means no reply yet; up to 500 rounds of 10 ms, about five seconds, idle the main
     * looper so replies posted there can run. A timeout or an error reply fails the assertion.
     */
    static Object call(ActivityController<MainActivity> c, String channel, String method, Object args) throws Exception {
        DartExecutor.Reply r = dart(c).callFromDart(channel, method, args);
        for (int i = 0; i < 500 && r.kind == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("success", r.kind);
        return r.value;
    }

    /**
     * Scans a copy of toDart, so calls appended meanwhile do not disturb the loop.
     */
    static List<Object> sent(ActivityController<MainActivity> c, String method) {
        List<Object> args = new ArrayList<>();
        for (MethodCall m : new ArrayList<>(dart(c).toDart)) if (m.method.equals(method)) args.add(m.arguments);
        return args;
    }

    ActivityController<MainActivity> launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    @Test
    public void launcherShortcutExtra() throws Exception {
        Intent shortcut = new Intent(app, MainActivity.class).putExtra(EXTRA, "my-day");
        ActivityController<MainActivity> c = launch(shortcut);
        // The launch id is handed out once; after that getInitialShortcut returns null.
        assertEquals("my-day", call(c, SHORTCUTS, "getInitialShortcut", null));
        assertNull(call(c, SHORTCUTS, "getInitialShortcut", null));
        // On a running activity, known ids go to Dart as onShortcut and nope is dropped.
        c.newIntent(new Intent(shortcut).putExtra(EXTRA, "front-desk"));
        c.newIntent(new Intent(shortcut).putExtra(EXTRA, "nope"));
        assertEquals(List.of("front-desk"), sent(c, "onShortcut"));
        // Unknown ids and restores keep nothing; before the channel exists the id waits.
        assertNull(call(launch(new Intent(shortcut).putExtra(EXTRA, "nope")), SHORTCUTS, "getInitialShortcut", null));
        assertNull(call(Robolectric.buildActivity(MainActivity.class, shortcut).setup(new Bundle()), SHORTCUTS, "getInitialShortcut", null));
        // get() without setup leaves the activity uncreated, so the id can only be parked in
        // pendingShortcut.
        MainActivity early = Robolectric.buildActivity(MainActivity.class).get();
        early.onNewIntent(new Intent().putExtra(EXTRA, "front-desk"));
        assertEquals("front-desk", early.pendingShortcut);
    }

    @Test
    public void syncMakesKnownShortcuts() throws Exception {
        ActivityController<MainActivity> c = launch(null);
        ShortcutManager sm = app.getSystemService(ShortcutManager.class);
        // nope is unknown, front-desk has a blank label and the second my-day repeats an id, so
        // only the first my-day survives, as app:my-day with rank 0 and its first label.
        assertEquals(true, call(c, SHORTCUTS, "sync", List.of(Map.of("id", "nope", "label", "x"),
                Map.of("id", "front-desk", "label", " "), Map.of("id", "my-day", "label", "روز من"), Map.of("id", "my-day", "label", "dup"))));
        List<ShortcutInfo> made = sm.getDynamicShortcuts();
        assertEquals(1, made.size());
        ShortcutInfo s = made.get(0);
        assertEquals("app:my-day", s.getId());
        assertEquals("روز من", s.getShortLabel().toString());
        assertEquals(0, s.getRank());
        assertEquals("my-day", s.getIntent().getStringExtra(EXTRA));
        ((ShadowShortcutManager) Shadow.extract(sm)).setMaxShortcutCountPerActivity(1);
        assertEquals(true, call(c, SHORTCUTS, "sync", List.of(Map.of("id", "front-desk", "label", "Desk"), Map.of("id", "my-day", "label", "Day"))));
        assertEquals("app:front-desk", sm.getDynamicShortcuts().get(0).getId());
        assertEquals(1, sm.getDynamicShortcuts().size());
        // A non-list argument still answers true and clears every dynamic shortcut.
        assertEquals(true, call(c, SHORTCUTS, "sync", "not a list"));
        assertTrue(sm.getDynamicShortcuts().isEmpty());
    }

    @Test
    public void shareIntake() throws Exception {
        // A plain launch must delete a stale shared_in folder, contents included; the loop allows
        // about five seconds for that.
        File sharedIn = new File(app.getCacheDir(), "shared_in");
        new File(sharedIn, "sub").mkdirs();
        new File(sharedIn, "0-old").createNewFile();
        ActivityController<MainActivity> plain = launch(null);
        for (int i = 0; i < 500 && sharedIn.exists(); i++) Thread.sleep(10);
        assertFalse(sharedIn.exists());
        // Remembering 42 as Sara lets the share sent to shortcut share-patient:42 carry that id
        // and name.
        assertEquals(true, call(plain, SHARE, "rememberPatient", Map.of("id", "42", "name", "Sara")));

        // The repeated a b.pdf collapses, leaving two files indexed 0 and 1 with sizes 5 and 11.
        ActivityController<MainActivity> c = launch(sendMultiple("a b.pdf", "notes.txt", "a b.pdf")
                .putExtra(Intent.EXTRA_SHORTCUT_ID, "share-patient:42"));
        Map pending = (Map) call(c, SHARE, "pending", null);
        assertEquals(List.of(Map.of("index", 0, "name", "a b.pdf", "mimeType", "application/pdf", "size", 5L),
                Map.of("index", 1, "name", "notes.txt", "mimeType", "text/plain", "size", 11L)), pending.get("files"));
        assertEquals("42", pending.get("patientId"));
        assertEquals("Sara", pending.get("patientName"));
        // This app's own authority is refused; another share replaces the state and reaches Dart.
        c.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.zalsanor.mobile.files/x")));
        assertEquals(pending, call(c, SHARE, "pending", null));
        assertTrue(sent(c, "onShare").isEmpty());
        c.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri("notes.txt")));
        assertEquals(1, sent(c, "onShare").size());
        pending = (Map) call(c, SHARE, "pending", null);
        assertEquals(1, ((List) pending.get("files")).size());
        // Having no EXTRA_SHORTCUT_ID, the replacing share carries no patient.
        assertNull(pending.get("patientId"));
    }

    @Test
    public void shareChannel() throws Exception {
        ActivityController<MainActivity> c = launch(sendMultiple("a b.pdf", "notes.txt"));
        // Deleting notes.txt after launch but before stage makes its copy fail, so entry 1 comes
        // back with error unreadable instead of a path.
        new File(dir, "notes.txt").delete();
        List<Map> staged = (List<Map>) call(c, SHARE, "stage", null);
        File copy = new File((String) staged.get(0).get("path"));
        // Index, dash, then the name with its space as an underscore: 0 and a b.pdf give
        // 0-a_b.pdf.
        assertEquals("0-a_b.pdf", copy.getName());
        assertEquals("%PDF-", Files.readString(copy.toPath()));
        assertEquals(5L, staged.get(0).get("size"));
        assertEquals("unreadable", staged.get(1).get("error"));
        assertEquals(true, call(c, SHARE, "discard", null));
        assertNull(call(c, SHARE, "pending", null));

        ShortcutManager sm = app.getSystemService(ShortcutManager.class);
        // An empty name is refused; a named patient becomes a long-lived shortcut hidden from the
        // launcher, which forgetPatients removes again.
        assertEquals(false, call(c, SHARE, "rememberPatient", Map.of("id", "7", "name", "")));
        assertEquals(true, call(c, SHARE, "rememberPatient", Map.of("id", "7", "name", "Reza")));
        ShortcutInfo s = sm.getDynamicShortcuts().get(0);
        assertEquals("share-patient:7", s.getId());
        assertTrue(s.isLongLived());
        assertTrue(s.isExcludedFromSurfaces(ShortcutInfo.SURFACE_LAUNCHER));
        assertEquals(true, call(c, SHARE, "forgetPatients", null));
        assertTrue(sm.getDynamicShortcuts().isEmpty());
    }
}
