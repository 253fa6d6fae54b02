/*
 * Tests the online consultation room, OnlineRoomActivity, and the online_room channel that opens
 * and closes it. Each test first sets up a MainActivity so the channel exists and the room can
 * hand Dart its calls: onNote and onEndRequest, plus the end key stored in
 * ActiveChannelHolder.endRequestKey for takeEndRequest to collect. Rooms are built with or without
 * the picture-in-picture feature, and the tests drive the bar buttons, PiP actions, window insets,
 * page capture permissions and teardown. ActiveChannelHolder keeps static state across tests, so
 * it is reset before each one.
 */
package com.zalsanor.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Insets;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowInsets;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodCall;
import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import unnamed.ActiveChannelHolder;

@RunWith(RobolectricTestRunner.class)
public class OnlineRoomTest {
    /**
     * The https room link; its http form is rejected both by open and by a new intent to a running
     * room.
     */
    static final String URL = "https://meet.clinic.example/r/1";
    /**
     * The WebView resource strings a page can ask for in a capture request.
     */
    static final String AUDIO = PermissionRequest.RESOURCE_AUDIO_CAPTURE, VIDEO = PermissionRequest.RESOURCE_VIDEO_CAPTURE;
    /**
     * The shared application, whose shadow records started activities, granted permissions and
     * registered receivers.
     */
    final Application app = RuntimeEnvironment.getApplication();
    DartExecutor dart;

    // A page's capture request that keeps how it was answered.
    static class Req extends PermissionRequest {
        /**
         * answer stays null until the page is answered, then reads "grant " with the granted
         * resources joined by commas, or "deny", so one string comparison covers both.
         */
        final String[] resources;
        String answer;
        Req(String... resources) { this.resources = resources; }
        public Uri getOrigin() { return Uri.parse(URL); }
        public String[] getResources() { return resources; }
        public void grant(String[] granted) { answer = "grant " + String.join(",", granted); }
        public void deny() { answer = "deny"; }
    }

    @Before
    public void mainScreen() {
        // endRequestKey is static and would otherwise carry a key from an earlier test into the
        // takeEndRequest checks.
        ActiveChannelHolder.endRequestKey = null;
        // A set-up MainActivity registers the online_room channel; dart is its executor, used both
        // to call in and to read calls sent out.
        dart = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine().getDartExecutor();
    }

    /**
     * The feature flag is set before the room is built, so each test chooses a room with or
     * without picture-in-picture support.
     */
    ActivityController<OnlineRoomActivity> room(boolean pip) {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, pip);
        return Robolectric.buildActivity(OnlineRoomActivity.class, link(URL, "s1")).setup();
    }

    /**
     * url and key are the extras the room reads; key is also the session key sent back to Dart.
     */
    Intent link(String url, String key) {
        return new Intent(app, OnlineRoomActivity.class).putExtra("url", url).putExtra("key", key);
    }

    /**
     * Returns only the reply's value, not its kind.
     */
    Object call(String method, Object args) throws Exception {
        return dart.callFromDart("com.zalsanor.mobile/online_room", method, args).value;
    }

    /**
     * Gives channel, method and arguments of the latest call to Dart, e.g.
     * "com.zalsanor.mobile/online_room onNote s1".
     */
    String lastToDart() {
        MethodCall c = dart.toDart.get(dart.toDart.size() - 1);
        return c.channel + " " + c.method + " " + c.arguments;
    }

    /**
     * Each call consumes one started intent; null means nothing further was started.
     */
    String nextStarted() {
        Intent i = shadowOf(app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void channelOpensClosesAndTakesEndRequests() throws Exception {
        // open answers true and starts the room with url, key and title extras and
        // FLAG_ACTIVITY_NEW_TASK, since the call does not come from the room's own task.
        assertEquals(true, call("open", Map.of("url", URL, "key", "s1", "title", "Visit")));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(OnlineRoomActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(URL + " s1 Visit", started.getStringExtra("url") + " " + started.getStringExtra("key") + " " + started.getStringExtra("title"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // An http URL or an empty key each answer false, and neither starts an activity.
        assertEquals(false, call("open", Map.of("url", "http://meet.clinic.example", "key", "s1")));
        assertEquals(false, call("open", Map.of("url", URL, "key", "")));
        assertNull(nextStarted());

        // The room is built from the exact intent open produced, so it reads the same extras.
        OnlineRoomActivity room = Robolectric.buildActivity(OnlineRoomActivity.class, started).setup().get();
        // Before any end request there is nothing to take, even for the right key.
        assertEquals(false, call("takeEndRequest", Map.of("key", "s1")));
        // The bar's third child is the end button; its click stores key s1.
        room.bar.getChildAt(2).performClick();
        // A different key answers false and does not consume the stored one, so s1 still succeeds
        // next and then fails, being taken once.
        assertEquals(false, call("takeEndRequest", Map.of("key", "s2")));
        assertEquals(true, call("takeEndRequest", Map.of("key", "s1")));
        assertEquals(false, call("takeEndRequest", Map.of("key", "s1")));
        // close finishes whichever room is current.
        assertEquals(true, call("close", null));
        assertTrue(room.isFinishing());
    }

    @Test
    public void roomLoadsHttpsLinksAndPadsClearOfBarsAndCutout() {
        ActivityController<OnlineRoomActivity> c = room(false);
        OnlineRoomActivity room = c.get();
        // The room registers itself as ActiveChannelHolder.current while it runs.
        assertSame(room, ActiveChannelHolder.current);
        assertEquals(URL, shadowOf(room.webView).getLastLoadedUrl());
        // The room's window has the same 8192 flag bit set as the main screen.
        assertTrue((room.getWindow().getAttributes().flags & 8192) != 0);

        // The bar's parent frame is the view that takes the insets as padding.
        View frame = (View) room.bar.getParent();
        WindowInsets rest = frame.dispatchApplyWindowInsets(new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 40, 0, 0))
            .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 30))
            .setInsets(WindowInsets.Type.displayCutout(), Insets.of(12, 0, 0, 0))
            .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 300)).build());
        // Padding combines bars and cutout per side: left 12 from the cutout, top 40, right 0,
        // bottom 30; the keyboard's 300 is not padded.
        assertEquals(List.of(12, 40, 0, 30), List.of(frame.getPaddingLeft(), frame.getPaddingTop(), frame.getPaddingRight(), frame.getPaddingBottom()));
        // The insets passed on report none for mask 647 while still carrying the keyboard's bottom
        // of 300.
        assertEquals(Insets.NONE, rest.getInsets(647));
        assertEquals(300, rest.getInsets(WindowInsets.Type.ime()).bottom);

        room.micMuted = true;
        // Same URL with a new key keeps the mute and only takes the new session key.
        c.newIntent(link(URL, "s2"));
        assertTrue(room.micMuted);
        assertEquals("s2", room.sessionKey);
        // A different URL clears the mute and loads the new link in the same WebView.
        c.newIntent(link(URL + "b", "s3"));
        assertFalse(room.micMuted);
        assertEquals(URL + "b", shadowOf(room.webView).getLastLoadedUrl());
        assertFalse(room.isFinishing());
        // A non-https link on a new intent finishes the room instead of loading it.
        c.newIntent(link("http://meet.clinic.example", "s3"));
        assertTrue(room.isFinishing());
    }

    @Test
    public void buttonsTellDartAndMinimize() {
        OnlineRoomActivity room = room(true).get();
        // The first button sends onNote with the session key, enters picture-in-picture and brings
        // MainActivity forward.
        room.bar.getChildAt(0).performClick();
        assertEquals("com.zalsanor.mobile/online_room onNote s1", lastToDart());
        assertTrue(room.isInPictureInPictureMode());
        assertEquals(".MainActivity", nextStarted());
        // The end button sends onEndRequest, stores the key for takeEndRequest and brings
        // MainActivity forward.
        room.bar.getChildAt(2).performClick();
        assertEquals("com.zalsanor.mobile/online_room onEndRequest s1", lastToDart());
        assertEquals("s1", ActiveChannelHolder.endRequestKey);
        assertEquals(".MainActivity", nextStarted());

        // Without PiP, back sends the task back and brings the main screen forward.
        OnlineRoomActivity plain = room(false).get();
        // The room shows a toast saying picture-in-picture is not active before moving its task
        // back.
        plain.onBackPressed();
        assertEquals("تصویر در تصویر فعال نیست", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(plain).isTaskMovedToBack());
        assertEquals(".MainActivity", nextStarted());
    }

    @Test
    public void pipActionsToggleMicAndEnd() throws Exception {
        OnlineRoomActivity room = room(true).get();
        // The platform mute is checked alongside the room's own flag.
        AudioManager audio = (AudioManager) app.getSystemService(AudioManager.class);
        for (boolean muted : new boolean[] {true, false}) {
            // Action 0 toggles the mic: the first send mutes and the second unmutes, and after
            // each send the action's title names the next toggle; idling delivers the
            // PendingIntent's broadcast.
            room.buildPipParams().getActions().get(0).getActionIntent().send();
            ShadowLooper.idleMainLooper();
            assertEquals(muted, room.micMuted);
            assertEquals(muted, audio.isMicrophoneMute());
            assertEquals(muted ? "وصل میکروفون" : "قطع میکروفون", room.buildPipParams().getActions().get(0).getTitle());
        }
        // Action 1 has the same effect as the end button: key stored, onEndRequest sent,
        // MainActivity started.
        room.buildPipParams().getActions().get(1).getActionIntent().send();
        ShadowLooper.idleMainLooper();
        assertEquals("s1", ActiveChannelHolder.endRequestKey);
        assertEquals("com.zalsanor.mobile/online_room onEndRequest s1", lastToDart());
        assertEquals(".MainActivity", nextStarted());
    }

    @Test
    public void pageCaptureRequestsWaitForMissingPermissions() {
        // Only the microphone is granted, so any video request needs the camera permission first.
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
        OnlineRoomActivity room = room(false).get();
        WebChromeClient chrome = shadowOf(room.webView).getWebChromeClient();
        Req audio = new Req(AUDIO), first = new Req(AUDIO, VIDEO), second = new Req(VIDEO, AUDIO);
        // An audio-only request needs no ask and is granted at once.
        chrome.onPermissionRequest(audio);
        assertEquals("grant " + AUDIO, audio.answer);

        // Adding video makes the room ask for CAMERA with request code 4021 and leave the page's
        // request unanswered.
        chrome.onPermissionRequest(first);
        ShadowActivity.PermissionsRequest asked = shadowOf(room).getLastRequestedPermission();
        assertEquals(4021, asked.requestCode);
        assertArrayEquals(new String[] {"android.permission.CAMERA"}, asked.requestedPermissions);
        assertNull(first.answer);
        // The earlier one is denied; the platform, still asking for it, answers the new one at once.
        chrome.onPermissionRequest(second);
        assertEquals("deny", first.answer);
        assertEquals("grant " + AUDIO, second.answer);
        // This late camera denial shows no toast, because the request it was for has already been
        // answered.
        answer(room, PackageManager.PERMISSION_DENIED);
        assertEquals(0, ShadowToast.shownToastCount());

        // A waiting request is held as pendingPermission; denying the camera then grants the audio
        // part alone, shows a toast and clears the holder.
        Req third = new Req(AUDIO, VIDEO);
        chrome.onPermissionRequest(third);
        assertSame(third, room.pendingPermission);
        answer(room, PackageManager.PERMISSION_DENIED);
        assertEquals("grant " + AUDIO, third.answer);
        assertEquals("دسترسی دوربین یا میکروفون داده نشد", ShadowToast.getTextOfLatestToast());
        assertNull(room.pendingPermission);

        // A request the page cancels while waiting is dropped, leaving nothing pending.
        Req cancelled = new Req(VIDEO);
        chrome.onPermissionRequest(cancelled);
        chrome.onPermissionRequestCanceled(cancelled);
        assertNull(room.pendingPermission);

        WebViewClient client = shadowOf(room.webView).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(room.webView, request(URL)));
        assertTrue(client.shouldOverrideUrlLoading(room.webView, request("intent://meet.clinic.example")));
    }

    // The user answers the camera request, delivered as the platform does.
    static void answer(Activity a, int result) {
        // Builds the result intent the platform delivers, with permission names and results, and
        // passes it by reflection to Activity's dispatchRequestPermissionsResult with code 4021 so
        // the room's result handler runs as on a device.
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {"android.permission.CAMERA"})
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult", from(int.class, 4021), from(Intent.class, data));
    }

    /**
     * Every method of the proxy returns the parsed Uri, which serves getUrl.
     */
    static WebResourceRequest request(String url) {
        return (WebResourceRequest) Proxy.newProxyInstance(OnlineRoomTest.class.getClassLoader(),
            new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void leavingPipWhileStoppedEndsAndDestroyCleansUp() {
        ActivityController<OnlineRoomActivity> c = room(true);
        OnlineRoomActivity room = c.get();
        WebView web = room.webView;
        Req pending = new Req(VIDEO);
        // A video request left pending shows that destroy denies it.
        shadowOf(web).getWebChromeClient().onPermissionRequest(pending);
        // Entering picture-in-picture hides the bar.
        room.onPictureInPictureModeChanged(true, new Configuration());
        assertEquals(View.GONE, room.bar.getVisibility());
        c.pause().stop();
        // Leaving picture-in-picture while the room is stopped finishes it.
        room.onPictureInPictureModeChanged(false, new Configuration());
        assertTrue(room.isFinishing());

        // Destroy denies the pending request, destroys and drops the WebView, clears
        // ActiveChannelHolder.current and unregisters the receiver for the ONLINE_ROOM_PIP action.
        c.destroy();
        assertEquals("deny", pending.answer);
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertNull(room.webView);
        assertNull(ActiveChannelHolder.current);
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent("com.zalsanor.mobile.ONLINE_ROOM_PIP")).isEmpty());
    }
}
