/*
 * Hosts the Flutter UI and connects it to native features through named method channels that
 * configureFlutterEngine registers on the engine's binary messenger. Launch intents are read in
 * onCreate: a known launcher shortcut id and a non-empty data string are kept in pendingShortcut
 * and pendingLink, and a share intent is passed to the lazily built intent router. Later intents
 * in onNewIntent are pushed to Dart over the shortcut, share or deep link channel, or kept in the
 * pending fields when that channel does not exist yet. The SMS consent helper, the online room
 * channel and the static ActiveChannelHolder.activeChannel are shared with other classes and are
 * released in onDestroy.
 */
package com.zalsanor.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.io.File;

import unnamed.ActiveChannelHolder;
import unnamed.ChannelMethodHandler;
import unnamed.CoroutineLauncher;
import unnamed.DispatchHandler;
import unnamed.LauncherShortcuts;
import unnamed.LazyFactory;
import unnamed.LazyValue;
import unnamed.ModalDispatcher;
import unnamed.ShareIntentHandler;
import unnamed.ShortcutDefaults;
import unnamed.SmsConsentHelper;
import unnamed.StringUtils;

public final class MainActivity extends FlutterFragmentActivity {
    /**
     * Built on the first getValue call by a LazyFactory bound to this activity; getIntentRouter
     * casts the result to ShareIntentHandler.
     */
    public final LazyValue intentRouter;
    /**
     * Non-empty data string from the launching intent, or from a later intent that arrived while
     * deepLinkChannel was still null; it is never reset to null here.
     */
    public String pendingLink;
    /**
     * Volatile, so a write on the main thread is visible to any other thread that reads it, such
     * as one serving the launcher shortcut channel's background task queue.
     */
    public volatile String pendingShortcut;
    /**
     * Null until configureFlutterEngine runs, which is why onNewIntent checks for null before
     * invoking.
     */
    public MethodChannel deepLinkChannel;
    public SmsConsentHelper smsConsentHelper;
    public MethodChannel launcherShortcutChannel;
    public MethodChannel shareChannel;
    public final String phiGuardChannelName = "com.zalsanor.mobile/phi_guard";
    public final String phoneChannelName = "com.zalsanor.mobile/phone";
    public final String browserChannelName = "com.zalsanor.mobile/browser";
    public final String notificationsChannelName = "com.zalsanor.mobile/notifications";
    public final String clipboardChannelName = "com.zalsanor.mobile/clipboard";
    public final String deepLinksChannelName = "com.zalsanor.mobile/deep_links";
    public final String printChannelName = "com.zalsanor.mobile/print";
    public final String downloadsChannelName = "com.zalsanor.mobile/downloads";
    public final String smsConsentChannelName = "com.zalsanor.mobile/sms_consent";
    public final String afterCallChannelName = "com.zalsanor.mobile/after_call";
    public final String onlineRoomChannelName = "com.zalsanor.mobile/online_room";
    /**
     * Must be resolved before LauncherShortcuts.shortcuts is looked up, as onCreate and
     * onNewIntent do.
     */
    public final LazyValue launcherShortcuts;
    public MethodChannel onlineRoomChannel;

    public MainActivity() {
        // Both factories are bound to this activity and differ only in their selector byte; no
        // value is created until getValue is called.
        this.intentRouter = new LazyValue(new LazyFactory(this, (byte) 0));
        this.launcherShortcuts = new LazyValue(new LazyFactory(this, (byte) 1));
    }

    /**
     * Returns the first name in dir that does not exist yet, without creating the file: for
     * "report.pdf" with a dot index of 6, the base is "report" and the extension is ".pdf", so the
     * candidates are report.pdf, then report-1.pdf, report-2.pdf and so on.
     */
    public static File uniqueFile(File dir, String fileName) {
        String baseName;
        String extension;
        int dotIndex = StringUtils.lastIndexOf(fileName, '.');
        // A dot index of zero or less, as for no dot or a leading dot in ".env", keeps the whole
        // name as the base with an empty extension, giving ".env-1".
        if (dotIndex <= 0) {
            baseName = fileName;
        } else {
            baseName = fileName.substring(0, dotIndex);
        }
        if (dotIndex <= 0) {
            extension = "";
        } else {
            extension = fileName.substring(dotIndex);
        }
        File candidate = new File(dir, fileName);
        int suffix = 1;
        while (candidate.exists()) {
            candidate = new File(dir, baseName + '-' + suffix + extension);
            suffix++;
        }
        return candidate;
    }

    @Override
    public final void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.zalsanor.mobile/timezones").setMethodCallHandler(new ModalDispatcher((byte) 3));
        // This channel's calls are handled on a background task queue rather than the platform
        // main thread.
        this.launcherShortcutChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.zalsanor.mobile/launcher_shortcuts", StandardMethodCodec.INSTANCE, flutterEngine.getDartExecutor().getBinaryMessenger().makeBackgroundTaskQueue());
        this.launcherShortcutChannel.setMethodCallHandler(new ChannelMethodHandler(this, (byte) 11));

        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.phiGuardChannelName).setMethodCallHandler(new ChannelMethodHandler(this, (byte) 0));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.phoneChannelName).setMethodCallHandler(new ChannelMethodHandler(this, (byte) 1));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.browserChannelName).setMethodCallHandler(new ChannelMethodHandler(this, (byte) 2));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.zalsanor.mobile/text_share").setMethodCallHandler(new ChannelMethodHandler(this, (byte) 3));

        // The online room channel is also published in the static ActiveChannelHolder, so code
        // outside this activity can reach it.
        MethodChannel onlineRoomMethodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.onlineRoomChannelName);
        this.onlineRoomChannel = onlineRoomMethodChannel;
        ActiveChannelHolder.activeChannel = onlineRoomMethodChannel;
        onlineRoomMethodChannel.setMethodCallHandler(new ChannelMethodHandler(this, (byte) 4));

        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.notificationsChannelName).setMethodCallHandler(new ModalDispatcher((byte) 2));

        this.deepLinkChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.deepLinksChannelName);
        this.deepLinkChannel.setMethodCallHandler(new ChannelMethodHandler(this, (byte) 5));

        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.clipboardChannelName).setMethodCallHandler(new ChannelMethodHandler(this, (byte) 6));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.downloadsChannelName).setMethodCallHandler(new ChannelMethodHandler(this, (byte) 7));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.printChannelName).setMethodCallHandler(new ChannelMethodHandler(this, (byte) 8));
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.afterCallChannelName).setMethodCallHandler(new ChannelMethodHandler(this, (byte) 9));

        this.shareChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "com.zalsanor.mobile/share");
        this.shareChannel.setMethodCallHandler(new ChannelMethodHandler(this, (byte) 10));

        // onActivityResult later reads this channel back from helper.content to deliver the
        // received message.
        MethodChannel smsMethodChannel = new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.smsConsentChannelName);
        SmsConsentHelper helper = new SmsConsentHelper(this, smsMethodChannel, (byte) 19);
        this.smsConsentHelper = helper;
        smsMethodChannel.setMethodCallHandler(new DispatchHandler(helper, (byte) 19));
    }

    public final ShareIntentHandler getIntentRouter() {
        return (ShareIntentHandler) this.intentRouter.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        SmsConsentHelper helper = this.smsConsentHelper;
        // Only request code 20928 is handled here, and only once the helper exists; every other
        // result goes to the base class.
        if (helper == null || requestCode != 20928) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // The helper is reset before the result code is checked, so a cancelled request resets it
        // as well.
        helper.reset();
        if (resultCode == Activity.RESULT_OK) {
            String message = null;
            if (data != null) {
                message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            }
            // A missing or empty message sends nothing; otherwise the whole message text goes to
            // Dart as the argument of "onSms".
            if (message != null && message.length() != 0) {
                ((MethodChannel) helper.content).invokeMethod("onSms", message);
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // FLAG_SECURE is set before super.onCreate so that no frame is shown without it, which
        // blocks screenshots and screen recording.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // A saved state means the activity is being recreated, so shortcut and share handling run
        // only on a fresh start.
        if (savedInstanceState == null) {
            // initializes the shortcut registry before it is looked up
            this.launcherShortcuts.getValue();
            Intent intent = getIntent();
            String shortcutId = null;
            if (intent != null) {
                String shortcutExtra = intent.getStringExtra("com.zalsanor.mobile.LAUNCHER_SHORTCUT");
                // An id that is not in the registry counts as no shortcut.
                if (shortcutExtra != null && LauncherShortcuts.shortcuts.containsKey(shortcutExtra)) {
                    shortcutId = shortcutExtra;
                }
            }
            // Assigned even when null, so a fresh start without a valid shortcut clears any
            // earlier value.
            this.pendingShortcut = shortcutId;
        }
        // Unlike the shortcut, the link is read on every create, including recreation; an empty
        // data string is treated as absent.
        Intent intent = getIntent();
        if (intent != null) {
            String dataString = intent.getDataString();
            if (dataString != null) {
                if (dataString.length() <= 0) {
                    dataString = null;
                }
                if (dataString != null) {
                    this.pendingLink = dataString;
                }
            }
        }
        // When the launching intent is not a share, the router's shared items and shortcut fields
        // are reset and its shared directory is passed to CoroutineLauncher.launch.
        if (savedInstanceState == null && !getIntentRouter().handleShareIntent(getIntent())) {
            ShareIntentHandler router = getIntentRouter();
            router.sharedItems = ShortcutDefaults.EMPTY_LIST;
            router.shortcutId = null;
            router.shortcutLabel = null;
            CoroutineLauncher.launch(router.getSharedDir());
        }
        // The base onCreate runs only after the pending state above has been recorded.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        SmsConsentHelper helper = this.smsConsentHelper;
        if (helper != null) {
            helper.reset();
        }
        MethodChannel channel = this.onlineRoomChannel;
        // Clearing only when the holder still points at this instance's channel leaves a channel
        // set by another instance in place.
        if (channel != null && ActiveChannelHolder.activeChannel == channel) {
            ActiveChannelHolder.activeChannel = null;
        }
        this.onlineRoomChannel = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(@NonNull Intent newIntent) {
        super.onNewIntent(newIntent);
        // initializes the shortcut registry before it is looked up
        this.launcherShortcuts.getValue();
        String shortcutId = newIntent.getStringExtra("com.zalsanor.mobile.LAUNCHER_SHORTCUT");
        // A valid shortcut takes precedence: such an intent is never checked as a share or a deep
        // link.
        if (shortcutId == null || !LauncherShortcuts.shortcuts.containsKey(shortcutId)) {
            shortcutId = null;
        }
        if (shortcutId != null) {
            MethodChannel channel = this.launcherShortcutChannel;
            if (channel != null) {
                channel.invokeMethod("onShortcut", shortcutId);
            } else {
                // Held until Dart can ask for it, in the same way as a shortcut read at launch.
                this.pendingShortcut = shortcutId;
            }
        } else if (getIntentRouter().handleShareIntent(newIntent)) {
            MethodChannel channel = this.shareChannel;
            if (channel != null) {
                // Only the event is sent, with no arguments; nothing is kept pending here when the
                // share channel is null.
                channel.invokeMethod("onShare", null);
            }
        } else {
            String dataString = newIntent.getDataString();
            if (dataString != null && dataString.length() != 0) {
                MethodChannel channel = this.deepLinkChannel;
                if (channel != null) {
                    channel.invokeMethod("onLink", dataString);
                } else {
                    this.pendingLink = dataString;
                }
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 20929 is handled here; any other code goes to the base class.
        if (requestCode != 20929) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // An empty result array, as when the request is interrupted, counts as not granted.
        boolean allGranted = grantResults.length != 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            // Both phone state and call log permissions are rechecked directly, so the flag is
            // true only when both are held, whatever this request asked for.
            allGranted = checkSelfPermission("android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission("android.permission.READ_CALL_LOG") == PackageManager.PERMISSION_GRANTED;
        }
        // The outcome is stored in private preferences under "enabled"; apply writes it
        // asynchronously.
        getSharedPreferences("after_call_log", Context.MODE_PRIVATE).edit().putBoolean("enabled", allGranted).apply();
    }
}
