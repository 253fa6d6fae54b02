// Stand-in for Flutter's BinaryMessenger: channels register their handlers here by name, and calls to
// Dart are recorded (no bytes, no codec; the Dart side is played through DartExecutor).
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface TaskQueue {
    }

    TaskQueue makeBackgroundTaskQueue();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler, TaskQueue taskQueue);

    void sendToDart(MethodCall call);
}
