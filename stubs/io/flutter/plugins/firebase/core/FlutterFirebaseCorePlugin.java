// Stand-in for the FlutterFire core plugin's task helper: hands a finished task's outcome (its
// result, or its exception when it failed) to a Kotlin callback.
package io.flutter.plugins.firebase.core;

import kotlin.jvm.functions.Function1;

import unnamed.PendingTask;

public final class FlutterFirebaseCorePlugin {
	public static void deliverOutcome(Function1 callback, PendingTask task) {
		callback.invoke(task.isSuccessful() ? task.getResult() : task.getException());
	}
}
