// Stand-in for Flutter's KeyboardManager: only the responder callback type.
package io.flutter.embedding.android;

public final class KeyboardManager {
    public interface Responder {
        interface OnKeyEventHandledCallback {
            void onKeyEventHandled(boolean canHandleEvent);
        }
    }
}
