package unnamed;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayDeque;
import java.util.Map;

/**
 * Hands surface jobs to Dart one at a time. Each job runs on a new background engine started with
 * surfacesMain, whose Dart takes it with takeJob and ends it with jobDone.
 */
public final class SurfaceBridge {
	public static final ArrayDeque queue = new ArrayDeque();
	public static Context context;
	public static FlutterEngine engine;

	public static void send(Context context, Map job, JobCallback callback) {
		SurfaceBridge.context = context.getApplicationContext();
		queue.add(new Pair(job, callback));
		// While a job is current or its end is still posted, the end starts the next job.
		if (JobQueue.currentJob == null && engine == null) next();
	}

	// Stops the engine of the job that ended, and makes the head job current on a new engine.
	public static void next() {
		if (engine != null) {
			engine.destroy();
			engine = null;
		}
		Pair head = (Pair) queue.poll();
		if (head == null) return;
		JobQueue.currentJob = head.first;
		JobQueue.pendingCallback = (JobCallback) head.second;
		JobQueue.handler.postDelayed(JobQueue.timeout, JobQueue.TIMEOUT_MS);
		engine = new FlutterEngine(context);
		engine.getDartExecutor().executeDartEntrypoint(new DartExecutor.DartEntrypoint("flutter_assets", "surfacesMain"));
	}
}
