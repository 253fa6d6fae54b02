/*
 * A scheduled job that, only when the app is not in the foreground, sends a "refresh" request
 * through SurfaceBridge and reports the job as still running.
 */
package com.zalsanor.surfaces;

import android.app.ActivityManager;
import android.app.job.JobParameters;
import android.app.job.JobService;

import java.util.Collections;
import java.util.Map;

import unnamed.SurfaceBridge;
import unnamed.JobCallback;

// Scheduled job that requests a surface refresh while the app is not in the
// foreground.
public final class SurfaceRefreshService extends JobService {
    @Override
    public final boolean onStartJob(JobParameters params) {
        ActivityManager.RunningAppProcessInfo appInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appInfo);
        // Larger importance values mean less important, so any state below foreground passes.
        if (appInfo.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            Map map = Collections.singletonMap("action", "refresh");
            SurfaceBridge.send(this, map, new JobCallback(this, params, (byte) 10));
            // true tells the scheduler the work continues until jobFinished is called.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        // false means a job stopped by the system is not rescheduled.
        return false;
    }

}
