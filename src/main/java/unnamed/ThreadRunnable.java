package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import com.zalsanor.mobile.MainActivity;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

/**
 * One Runnable for two jobs, chosen by the tag: 6 runs a NamedThreadFactory's task with the
 * factory's priority and StrictMode policy; 20 copies the shared files for the share channel's
 * "stage" and answers its result on the main thread.
 */
public final class ThreadRunnable implements Runnable {
    public final Object owner;
    public final Object task;
    public final byte tag;

    public ThreadRunnable(Object owner, Object task, byte tag) {
        this.owner = owner;
        this.task = task;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (this.tag == 6) {
            NamedThreadFactory factory = (NamedThreadFactory) this.owner;
            Process.setThreadPriority(factory.priority);
            if (factory.policy != null) {
                StrictMode.setThreadPolicy(factory.policy);
            }
            ((Runnable) this.task).run();
            return;
        }
        MethodChannel.Result result = (MethodChannel.Result) this.task;
        Handler main = new Handler(Looper.getMainLooper());
        try {
            ArrayList items = ((MainActivity) this.owner).getIntentRouter().copySharedItems();
            main.post(() -> result.success(items));
        } catch (Exception e) {
            main.post(() -> result.error("stage_failed", e.getMessage(), null));
        }
    }
}
