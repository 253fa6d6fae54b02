/*
 * Runs a room page in a WebView: the intent's "url" extra, accepted only with an https prefix,
 * loads below a two-button bar, and later intents reload only when the link changes. Page camera
 * or microphone requests are matched to RECORD_AUDIO and CAMERA; a request left in
 * pendingPermission is answered in onRequestPermissionsResult or denied in onDestroy. PiP
 * parameters carry a mic toggle and an end action that broadcast PIP_ACTION to pipReceiver,
 * registered in onCreate and unregistered in onDestroy. The started flag decides whether leaving
 * PiP also closes the task, and onDestroy releases the WebView and clears cookies and web storage.
 */
package com.zalsanor.mobile;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.Rational;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Objects;

import unnamed.PipCompat;
import unnamed.Checks;
import unnamed.CutoutCompat;
import unnamed.BackCompat;
import unnamed.ModalDispatcher;
import unnamed.LegacyBarAppearance;
import unnamed.Api30BarAppearance;
import unnamed.ViewInsets;
import unnamed.Api35BarAppearance;
import unnamed.ShortcutBuilders;
import unnamed.BarAppearance;
import unnamed.BroadcastRelay;
import unnamed.ActiveChannelHolder;
import unnamed.RoomAction;
import unnamed.ClickRelay;
import unnamed.BackCallback;
import unnamed.WindowSetup;
import unnamed.RoomWebViewClient;
import unnamed.RoomChromeClient;

// Hosts an online session room inside the app in a WebView. Camera and
// microphone requests from the page are granted only for the OS runtime
// permissions already held. Picture-in-picture keeps the session alive while
// minimized, with PiP actions broadcast back to this activity.
public final class OnlineRoomActivity extends Activity {
    /**
     * Shared by the PiP PendingIntents and the receiver's IntentFilter; the intents also set this
     * package, so the broadcast is addressed to this app.
     */
    private static final String PIP_ACTION = "com.zalsanor.mobile.ONLINE_ROOM_PIP";
    /**
     * Each code is both the PendingIntent request code and the "pip_action" extra; the codes must
     * differ, because PendingIntent matching ignores extras, and with one code FLAG_UPDATE_CURRENT
     * would leave both buttons sharing the last-built intent.
     */
    private static final int CODE_MIC = 1;
    private static final int CODE_END = 2;

    public WebView webView;
    public LinearLayout bar;
    /**
     * Starts empty so the first https link always counts as new in loadFromIntent and gets loaded.
     */
    public String currentUrl = "";
    /**
     * Replaced from the "key" extra on every accepted link, even when the page is not reloaded;
     * empty when the extra is absent.
     */
    public String sessionKey = "";
    /**
     * True only between onStart and onStop.
     */
    public boolean started;
    /**
     * Picks the mic action's icon and label in buildPipParams; reset to false whenever a different
     * link loads.
     */
    public boolean micMuted;
    public PermissionRequest pendingPermission;

    /**
     * An activity already in PiP counts as minimized; otherwise PiP is tried only where the device
     * reports the feature. If PiP did not start, a toast is shown and the task goes to the
     * background, so the room is hidden but not ended. MainActivity is brought forward in both
     * cases.
     */
    public final void minimizeToPip() {
        boolean inPip = false;
        if (this.isInPictureInPictureMode()) {
            inPip = true;
        } else if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            try {
                // A false result or the caught exception leaves inPip false and takes the fallback
                // below.
                inPip = this.enterPictureInPictureMode(this.buildPipParams());
            } catch (IllegalStateException ignored) {
                // State not yet ready to enter PiP.
            }
        }
        if (!inPip) {
            // PiP unavailable on this device: keep the session alive in the
            // background by returning home without ending anything.
            Toast.makeText(this, "تصویر در تصویر فعال نیست", Toast.LENGTH_SHORT).show();
            this.moveTaskToBack(true);
        }
        // Bring the main screen forward.
        Intent home = new Intent(this, MainActivity.class).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        this.startActivity(home);
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Home/recents on pre-S devices: enter PiP instead of vanishing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && !this.isInPictureInPictureMode()) {
            if (this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                try {
                    // The result is ignored; if entry fails, the activity simply goes to the
                    // background as usual.
                    this.enterPictureInPictureMode(this.buildPipParams());
                } catch (IllegalStateException ignored) {}
            }
        }
    }

    // Receives the PiP action broadcasts.
    public final BroadcastRelay pipReceiver = new BroadcastRelay(this, (byte) 3);

    /**
     * When micMuted is true the mic slot gets the mic-off icon and its label, otherwise the mic
     * icon and the other label; both send CODE_MIC, so the receiver sees one toggle code either
     * way. Actions appear mic first, then end, in a 16:9 window.
     */
    public final PictureInPictureParams buildPipParams() {
        RemoteAction mic = this.micMuted
            ? createPipAction("وصل میکروفون", R.drawable.ic_room_mic_off, CODE_MIC)
            : createPipAction("قطع میکروفون", R.drawable.ic_room_mic, CODE_MIC);
        RemoteAction end = this.createPipAction("پایان جلسه", R.drawable.ic_room_end, CODE_END);
        PictureInPictureParams.Builder builder = new PictureInPictureParams.Builder()
            .setAspectRatio(new Rational(16, 9))
            .setActions(Checks.asList(new RemoteAction[]{mic, end}));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PipCompat.configure(builder);
        }
        return builder.build();
    }

    /**
     * The label is used as both title and content description. FLAG_IMMUTABLE is required for
     * PendingIntents from Android 12, and FLAG_UPDATE_CURRENT refreshes the extras of a matching
     * intent already issued.
     */
    public final RemoteAction createPipAction(String label, int icon, int code) {
        Intent intent = new Intent(PIP_ACTION)
            .setPackage(this.getPackageName())
            .putExtra("pip_action", code);
        PendingIntent pending = PendingIntent.getBroadcast(
            this, code, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new RemoteAction(
            Icon.createWithResource(this, icon), label, label, pending);
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);

        // The bar is hidden in the small PiP window and shown again at full size.
        this.bar.setVisibility(isInPictureInPictureMode ? View.GONE : View.VISIBLE);
        if (!isInPictureInPictureMode) {
            // PiP closed (user dismissed): exit too when no longer visible.
            if (!this.started) {
                this.finishAndRemoveTask();
            }
        }
    }

    /**
     * Answers only from permissions held right now: AUDIO_CAPTURE maps to RECORD_AUDIO,
     * VIDEO_CAPTURE to CAMERA, and any other resource is never granted. For example, audio plus
     * video with only RECORD_AUDIO held grants just audio; if nothing qualifies, including an
     * empty list, the whole request is denied.
     */
    public final void grantPermittedResources(PermissionRequest request) {
        ArrayList<String> allowed = new ArrayList<>();
        for (String resource : request.getResources()) {
            String permission = null;
            if (resource.equals("android.webkit.resource.AUDIO_CAPTURE")) {
                permission = "android.permission.RECORD_AUDIO";
            } else if (resource.equals("android.webkit.resource.VIDEO_CAPTURE")) {
                permission = "android.permission.CAMERA";
            }

            if ((permission != null) && this.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                allowed.add(resource);
            }
        }

        if (allowed.isEmpty()) {
            request.deny();
        } else {
            request.grant(allowed.toArray(new String[0]));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // webView must be assigned before loadFromIntent runs last: with a null webView the load
        // is skipped while currentUrl is still updated, so that link would never load later.
        super.onCreate(savedInstanceState);
        // Android 13+: route back through the back-invoked dispatcher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BackCompat.register(this.getOnBackInvokedDispatcher(), new BackCallback(this, (byte) 2));
        }

        Window window = this.getWindow();
        Objects.requireNonNull(window);
        window.getDecorView();

        // Edge-to-edge: the window draws under transparent system bars.
        WindowSetup.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0x00000000);
        window.setNavigationBarColor(0x00000000);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Full-bleed media even into the display cutout.
            int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
                : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp.layoutInDisplayCutoutMode != mode) {
                CutoutCompat.setMode(lp, mode);
                window.setAttributes(lp);
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ system bar setup.
            ShortcutBuilders.configureStatusBar(window);
            ShortcutBuilders.configureNavigationBar(window);
        }
        // FLAG_SECURE keeps the room out of screenshots and screen recording and blanks its
        // recents thumbnail; KEEP_SCREEN_ON holds the display on while the window is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WebView web = new WebView(this);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Page media may start without a tap, while file and content URLs, extra windows and http
        // content inside the https page are refused.
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setSupportMultipleWindows(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        web.setWebViewClient(new RoomWebViewClient(this));

        web.setWebChromeClient(new RoomChromeClient(this));

        this.webView = web;

        // Top bar: session note and end-meeting buttons.
        float density = this.getResources().getDisplayMetrics().density;
        LinearLayout controlBar = new LinearLayout(this);
        controlBar.setOrientation(LinearLayout.HORIZONTAL);
        // RTL order puts the first child, the note button, at the right edge and the end button at
        // the left.
        controlBar.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        controlBar.setBackgroundColor(Color.parseColor("#FF1B1B1B"));
        // 8 dp converted to pixels and truncated: at density 2.75 that is 22 px, at 1.5 it is 12
        // px.
        int pad = (int) (8 * density);
        controlBar.setPadding(pad, 0, pad, 0);

        Button noteCompleteBtn = new Button(this);
        noteCompleteBtn.setText("یادداشت جلسه");
        noteCompleteBtn.setAllCaps(false);
        noteCompleteBtn.setTextColor(Color.WHITE);
        noteCompleteBtn.setBackgroundColor(Color.TRANSPARENT);
        noteCompleteBtn.setOnClickListener(new ClickRelay(new RoomAction(this, (byte) 0)));
        controlBar.addView(noteCompleteBtn);

        // Spacer — keeps the end-meeting action at the opposite edge.
        View spacer = new View(this);
        // Width 0 with weight 1 gives the spacer all the width the two buttons leave.
        controlBar.addView(spacer, new LinearLayout.LayoutParams(0, 1, 1));

        Button endMeetingBtn = new Button(this);
        endMeetingBtn.setText("پایان جلسه");
        endMeetingBtn.setAllCaps(false);
        endMeetingBtn.setTextColor(Color.WHITE);
        endMeetingBtn.setBackgroundColor(Color.TRANSPARENT);
        endMeetingBtn.setOnClickListener(new ClickRelay(new RoomAction(this, (byte) 1)));
        controlBar.addView(endMeetingBtn);
        this.bar = controlBar;

        LinearLayout frame = new LinearLayout(this);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setBackgroundColor(Color.BLACK);
        frame.addView(this.bar);
        // Height 0 with weight 1 lets the WebView fill whatever height the bar leaves.
        frame.addView(web, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        this.setContentView(frame);

        // Dark stage: keep the system bar icons light regardless of the app
        // theme.
        BarAppearance icons = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM)
            ? new Api35BarAppearance(window)
            : (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new Api30BarAppearance(window)
                : new LegacyBarAppearance(window));
        icons.setLightStatusBars(false);
        icons.setLightNavigationBars(false);

        // Apply window insets to the root layout.
        ViewInsets.setListener(frame, new ModalDispatcher((byte) 20));
        frame.requestApplyInsets();

        IntentFilter filter = new IntentFilter(PIP_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From TIRAMISU a dynamic receiver states its export mode; NOT_EXPORTED still receives
            // the PiP broadcasts because this app's own PendingIntents send them.
            this.registerReceiver(this.pipReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(this.pipReceiver, filter);
        }
        // onDestroy clears this only while it still points here, so an older instance's teardown
        // leaves a newer instance's entry in place.
        ActiveChannelHolder.current = this;
        // Set with the mic shown unmuted, so PiP has actions before any link loads.
        this.setPictureInPictureParams(this.buildPipParams());

        // A missing or non-https "url" finishes the activity right after creation.
        this.loadFromIntent(this.getIntent());
    }

    // A new room link delivered to the running activity.
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.loadFromIntent(intent);
    }

    public final void loadFromIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        if (url == null) {
            url = "";
        }
        if (!url.startsWith("https://")) {
            // Only https room links are loaded.
            this.finishAndRemoveTask();
            return;
        }
        String key = intent.getStringExtra("key");
        this.sessionKey = key != null ? key : "";
        if (!url.equals(this.currentUrl)) {
            this.currentUrl = url;
            this.micMuted = false;
            this.setPictureInPictureParams(this.buildPipParams());
            WebView webView = this.webView;
            // webView is null once onDestroy has run.
            if (webView != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.started = true;
    }

    @Override
    public final void onStop() {
        this.started = false;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        this.unregisterReceiver(this.pipReceiver);
        if (ActiveChannelHolder.current == this) {
            ActiveChannelHolder.current = null;
        }
        if (this.pendingPermission != null) {
            // Denied here so the page is not left waiting on a request nothing can answer any
            // more.
            this.pendingPermission.deny();
        }
        this.pendingPermission = null;
        WebView web = this.webView;
        if (web != null) {
            // WebView must be detached before destroy to avoid leaks.
            ViewParent parent = web.getParent();
            ViewGroup host = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (host != null) {
                host.removeView(web);
            }
            web.destroy();
        }
        this.webView = null;

        // Clear the cookie jar and local storage so nothing lingers on the
        // device.
        CookieManager.getInstance().removeAllCookies(null);
        WebStorage.getInstance().deleteAllData();
        super.onDestroy();
    }

    // Runtime permission results reach the waiting camera/microphone request.
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4021) {
            PermissionRequest pending = this.pendingPermission;
            if (pending != null) {
                this.pendingPermission = null;
                // The answer comes from checkSelfPermission inside grantPermittedResources, not
                // from grantResults; the loop only decides the toast, shown once at the first
                // refusal. Example: camera refused, microphone allowed grants audio only and shows
                // the toast; an empty grantResults shows none.
                this.grantPermittedResources(pending);
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(this, "دسترسی دوربین یا میکروفون داده نشد", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Minimize, never tear down the live session.
        this.minimizeToPip();
    }

}
