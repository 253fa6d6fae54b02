// Stand-in for Flutter's MethodCall; channel names the channel a call travelled on.
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {
    public final String channel;
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this(null, method, arguments);
    }

    public MethodCall(String channel, String method, Object arguments) {
        this.channel = channel;
        this.method = method;
        this.arguments = arguments;
    }

    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments == null) {
            return null;
        }
        // Flutter's argument also reads a key from a JSONObject; this stub throws
        // ClassCastException for one.
        if (arguments instanceof Map) {
            return (T) ((Map) arguments).get(key);
        }
        throw new ClassCastException();
    }

    @Override
    public String toString() {
        return channel + " " + method + " " + arguments;
    }
}
