// Stand-in for Flutter's DartExecutor. It is the engine's BinaryMessenger, and it plays the Dart side:
// callFromDart sends a method call to a channel's handler and returns what the handler answers;
// toDart keeps, in order, every call the app sent to Dart.
package io.flutter.embedding.engine.dart;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMethodCodec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DartExecutor implements BinaryMessenger {
    public static final class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }

    /** What a handler answered: kind is success, error or notImplemented, null while unanswered. */
    public static final class Reply implements MethodChannel.Result {
        public volatile String kind;
        public Object value;
        public String errorCode;
        public String errorMessage;

        @Override
        public synchronized void success(Object result) {
            StandardMethodCodec.check(result);
            value = result;
            kind = "success";
        }

        @Override
        public synchronized void error(String code, String message, Object details) {
            StandardMethodCodec.check(details);
            errorCode = code;
            errorMessage = message;
            value = details;
            kind = "error";
        }

        @Override
        public synchronized void notImplemented() {
            kind = "notImplemented";
        }

        @Override
        public String toString() {
            return kind == null ? "(no answer yet)" : "error".equals(kind) ? "error " + errorCode + ": " + errorMessage : kind.equals("success") ? "success " + value : kind;
        }
    }

    private static final class BackgroundQueue implements TaskQueue {
        final ExecutorService executor = Executors.newSingleThreadExecutor();
    }

    private final FlutterEngine engine;
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, TaskQueue> queues = new HashMap<>();
    public final List<MethodCall> toDart = Collections.synchronizedList(new ArrayList<>());

    public DartExecutor(FlutterEngine engine) {
        this.engine = engine;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        engine.entrypoint = entrypoint.dartEntrypointFunctionName;
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue() {
        return new BackgroundQueue();
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler, TaskQueue taskQueue) {
        handlers.put(channel, handler);
        queues.put(channel, taskQueue);
    }

    @Override
    public void sendToDart(MethodCall call) {
        toDart.add(call);
    }

    /**
     * Dart calls method on channel. A handler on a background task queue runs on that queue's thread
     * and this waits for it to return; an answer it posts later lands in the reply then. A handler's
     * RuntimeException becomes the error answer "error" with the exception's message.
     */
    public Reply callFromDart(String channel, String method, Object arguments) throws Exception {
        MethodChannel.MethodCallHandler handler;
        TaskQueue queue;
        synchronized (this) {
            handler = handlers.get(channel);
            queue = queues.get(channel);
        }
        Reply reply = new Reply();
        if (handler == null) {
            reply.error("MissingPluginException", "No handler on channel " + channel, null);
            return reply;
        }
        StandardMethodCodec.check(arguments);
        MethodCall call = new MethodCall(channel, method, arguments);
        Runnable run = () -> {
            try {
                handler.onMethodCall(call, reply);
            } catch (RuntimeException e) {
                reply.error("error", e.getMessage(), null);
            }
        };
        if (queue instanceof BackgroundQueue) {
            ((BackgroundQueue) queue).executor.submit(run).get();
        } else {
            run.run();
        }
        return reply;
    }
}
