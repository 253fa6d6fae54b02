// Stand-in for Flutter's MethodChannel over the stand-in BinaryMessenger.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public final BinaryMessenger messenger;
    public final String name;
    public final BinaryMessenger.TaskQueue taskQueue;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE, null);
    }

    /**
     * This stub ignores the codec argument, while Flutter's channel encodes every call and reply
     * with it.
     */
    public MethodChannel(BinaryMessenger messenger, String name, StandardMethodCodec codec, BinaryMessenger.TaskQueue taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.taskQueue = taskQueue;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler, taskQueue);
    }

    public void invokeMethod(String method, Object arguments) {
        StandardMethodCodec.check(arguments);
        messenger.sendToDart(new MethodCall(name, method, arguments));
    }
}
