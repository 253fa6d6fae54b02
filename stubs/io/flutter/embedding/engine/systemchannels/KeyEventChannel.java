// Stand-in for Flutter's KeyEventChannel: the framework's reply to a key event says whether it was handled.
package io.flutter.embedding.engine.systemchannels;

import org.json.JSONObject;

public final class KeyEventChannel {
    public interface EventResponseHandler {
        void onFrameworkResponse(boolean isEventHandled);
    }

    /** Reads "handled" from the framework's JSON reply; no reply or no flag counts as not handled. */
    public static void onReply(EventResponseHandler handler, Object reply) {
        boolean handled = reply instanceof JSONObject && ((JSONObject) reply).optBoolean("handled", false);
        handler.onFrameworkResponse(handled);
    }
}
