/*
 * Robolectric tests of the surfaces method channel and the Android pieces behind it: home-screen
 * widgets fed from WidgetStore, a periodic refresh job, notifications with quick actions, a
 * foreground timer service, and a refresh lock shared across engines. call sends a method as Dart
 * would and returns the raw reply. Work started outside the activity, from a notification action
 * or the refresh job, runs on a background engine found as the newest entry in
 * FlutterEngine.engines.
 */
package com.zalsanor.surfaces;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.job.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.os.Bundle;
import android.os.Process;
import android.view.View;
import android.widget.TextView;
import com.zalsanor.mobile.MainActivity;
import com.zalsanor.mobile.R;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;
import unnamed.WidgetStore;

@RunWith(RobolectricTestRunner.class)
public class SurfacesTest {
    final Application app = RuntimeEnvironment.getApplication();
    final NotificationManager nm = app.getSystemService(NotificationManager.class);

    /**
     * No polling: a reply still pending comes back with a null kind.
     */
    static DartExecutor.Reply call(FlutterEngine e, String method, Object args) throws Exception {
        return e.getDartExecutor().callFromDart("com.zalsanor.mobile/surfaces", method, args);
    }

    static FlutterEngine main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    }

    /**
     * The newest engine is taken to be the background one just started; its entrypoint must be
     * surfacesMain.
     */
    static FlutterEngine background() {
        FlutterEngine last = FlutterEngine.engines.get(FlutterEngine.engines.size() - 1);
        assertEquals("surfacesMain", last.entrypoint);
        return last;
    }

    /**
     * kv alternates String keys and values; LinkedHashMap keeps their order.
     */
    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void channelAnswersEachMethod() throws Exception {
        FlutterEngine e = main();
        assertEquals("success", call(e, "widgets", map("desk", "x")).kind);
        assertEquals("{\"desk\":\"x\"}", WidgetStore.read(app));
        call(e, "schedule", null);
        // 900000 ms is a 15-minute period.
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(630631);
        assertEquals(900000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());
        assertEquals(JobInfo.NETWORK_TYPE_ANY, job.getNetworkType());
        assertEquals(SurfaceRefreshService.class.getName(), job.getService().getClassName());
        call(e, "show", map("id", 4, "title", "a", "body", "b"));
        assertEquals("b", text(shadowOf(nm).getNotification(4)));
        assertEquals("success", call(e, "cancel", map("id", 4)).kind);
        assertNull(shadowOf(nm).getNotification(4));
        // Without an id, cancel answers error code SURFACE_FAILED.
        assertEquals("SURFACE_FAILED", call(e, "cancel", map()).errorCode);
        call(e, "show", map("id", 4, "title", "a", "body", "b"));
        // clear removes every notification, empties WidgetStore and stops SessionTimerService.
        assertEquals("success", call(e, "clear", null).kind);
        assertEquals(0, shadowOf(nm).size());
        assertEquals("{}", WidgetStore.read(app));
        assertEquals(SessionTimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Nothing is queued, so takeJob on the main engine yields null.
        assertNull(call(e, "takeJob", null).value);
    }

    @Test
    public void widgetsShowTheirTextAndOpenTheirRoute() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int desk = widgets.createWidget(FrontDeskWidget.class, R.layout.surface_widget);
        int next = widgets.createWidget(NextSessionWidget.class, R.layout.surface_widget);
        // FrontDeskWidget shows the desk value under a fixed title, and NextSessionWidget shows
        // the next value.
        call(main(), "widgets", map("desk", "۳ بیمار", "next", "۱۰:۳۰"));
        View view = widgets.getViewFor(desk);
        assertEquals("امروز در پذیرش", ((TextView) view.findViewById(R.id.surface_widget_title)).getText().toString());
        assertEquals("۳ بیمار", ((TextView) view.findViewById(R.id.surface_widget_text)).getText().toString());
        view = widgets.getViewFor(next);
        assertEquals("۱۰:۳۰", ((TextView) view.findViewById(R.id.surface_widget_text)).getText().toString());
        // Clicking the next-session widget opens MainActivity with its route as intent data.
        view.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("/work/my-day", opened.getDataString());
        // The refresh job is pending though schedule was never called in this test.
        assertNotNull(app.getSystemService(JobScheduler.class).getPendingJob(630631));
    }

    @Test
    public void timerTicksEachSecondUntilStopped() throws Exception {
        FlutterEngine e = main();
        long now = System.currentTimeMillis();
        // startedAt five seconds back makes the first text 00:05; the pattern allows up to 00:09
        // for startup delay.
        call(e, "timer", map("id", 5, "title", "جلسه", "body", "ب", "startedAt", now - 5000,
            "actions", List.of(map("key", "dismiss", "label", "بستن"))));
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<SessionTimerService> timer = Robolectric.buildService(SessionTimerService.class, start).create().startCommand(0, 1);
        assertEquals(5, shadowOf(timer.get()).getLastForegroundNotificationId());
        assertEquals(1, shadowOf(nm).getNotification(5).actions.length);
        String shown = text(shadowOf(nm).getNotification(5));
        assertTrue(shown, shown.matches("00:0[5-9] · ب"));
        // Elapsed time is wall-clock time: each tick comes at least a real second after the last.
        for (int tick = 0; tick < 2; tick++) {
            Thread.sleep(1000);
            // The real sleep moves the wall clock and idling runs the one-second callback;
            // zero-padded mm:ss compares like time, so 00:06 sorts after 00:05.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            String next = text(shadowOf(nm).getNotification(5));
            assertTrue(next, next.compareTo(shown) > 0 && next.endsWith(" · ب"));
            shown = next;
        }
        start.putExtra("payload", new JSONObject(map("id", 5, "body", "ج", "startedAt", now)).toString());
        // A new start command with a payload replaces the body in the running notification.
        timer.withIntent(start).startCommand(0, 2);
        assertTrue(text(shadowOf(nm).getNotification(5)).endsWith(" · ج"));
        // A null timer stops the service; the notification goes only after destroy and two more
        // looper seconds.
        call(e, "timer", null);
        assertEquals(SessionTimerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        timer.destroy();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(nm).getNotification(5));
    }

    @Test
    public void quickActionsDismissOrReachDart() throws Exception {
        call(main(), "show", map("id", 7, "title", "پیام", "body", "b", "actions",
            List.of(map("key", "dismiss", "label", "بستن"), map("key", "reply", "label", "پاسخ"))));
        Notification n = shadowOf(nm).getNotification(7);
        // The dismiss action removes notification 7.
        n.actions[0].actionIntent.send();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(nm).getNotification(7));
        Intent fill = new Intent();
        Bundle typed = new Bundle();
        typed.putCharSequence("reply", "باشه");
        RemoteInput.addResultsToIntent(n.actions[1].getRemoteInputs(), fill, typed);
        // The fill intent carries the typed text under remote-input key reply, as the shade would
        // deliver it.
        n.actions[1].actionIntent.send(app, 0, fill);
        ShadowLooper.idleMainLooper();
        FlutterEngine bg = background();
        // The reply job holds the action key, the typed text and the notification id.
        Map<?, ?> job = (Map<?, ?>) call(bg, "takeJob", null).value;
        assertEquals("reply", job.get("action"));
        assertEquals("باشه", job.get("reply"));
        assertEquals(7, job.get("id"));
        BroadcastReceiver receiver = null;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers())
            if (w.broadcastReceiver instanceof StaffActionReceiver) receiver = w.broadcastReceiver;
        // The receiver's async result stays open until Dart calls jobDone, which also destroys the
        // background engine.
        BroadcastReceiver.PendingResult pending = shadowOf(receiver).getOriginalPendingResult();
        assertFalse(shadowOf(pending).getFuture().isDone());
        call(bg, "jobDone", null);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(pending).getFuture().isDone());
        assertFalse(FlutterEngine.engines.contains(bg));
    }

    @Test
    public void refreshRunsOnlyAwayFromTheForeground() throws Exception {
        SurfaceRefreshService service = Robolectric.buildService(SurfaceRefreshService.class).create().get();
        // A fresh RunningAppProcessInfo has foreground importance, so for this pid onStartJob
        // declines and starts no engine.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.pid = Process.myPid();
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
        int engines = FlutterEngine.engines.size();
        assertFalse(service.onStartJob(null));
        assertEquals(engines, FlutterEngine.engines.size());
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        assertTrue(service.onStartJob(null));
        // Once the process is cached, both calls accept; the second job queues behind the first.
        assertTrue(service.onStartJob(null));
        // Dart never finishes the first job: the timeout ends it and the queued one goes.
        FlutterEngine first = background();
        assertEquals(Map.of("action", "refresh"), call(first, "takeJob", null).value);
        // Thirty looper seconds reach the job timeout, finishing the first job and starting a new
        // engine for the queued one.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertTrue(shadowOf(service).getIsJobFinished());
        FlutterEngine second = background();
        assertNotSame(first, second);
        assertEquals(Map.of("action", "refresh"), call(second, "takeJob", null).value);
        call(second, "jobDone", null);
        ShadowLooper.idleMainLooper();
        assertNull(call(main(), "takeJob", null).value);
        assertFalse(FlutterEngine.engines.contains(second));
    }

    @Test
    public void refreshLockGoesToWaitingEnginesInTurn() throws Exception {
        FlutterEngine a = new FlutterEngine(app), b = new FlutterEngine(app);
        assertEquals("success", call(a, "acquireRefresh", null).kind);
        // b's request gets no reply while a holds the lock.
        DartExecutor.Reply waiting = call(b, "acquireRefresh", null);
        assertNull(waiting.kind);
        // Releasing while waiting neither grants b the lock nor withdraws its request, since a's
        // release then answers it.
        call(b, "releaseRefresh", null);
        assertNull(waiting.kind);
        call(a, "releaseRefresh", null);
        assertEquals("success", waiting.kind);
        b.destroy();
        a.destroy();
        // After both are destroyed a new engine acquires at once, so destroyed engines keep no
        // claim on the lock.
        FlutterEngine c = new FlutterEngine(app);
        assertEquals("success", call(c, "acquireRefresh", null).kind);
        c.destroy();
    }
}
