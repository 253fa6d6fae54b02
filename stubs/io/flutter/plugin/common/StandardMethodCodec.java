// Stand-in for Flutter's StandardMethodCodec: values pass to and from the Dart side as Java objects,
// and check refuses, as the codec does, any value that the codec cannot carry.
package io.flutter.plugin.common;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    /** Null, Boolean, numbers, strings, typed arrays, and Lists and Maps of those. */
    public static void check(Object value) {
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                check(item);
            }
        } else if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                check(entry.getKey());
                check(entry.getValue());
            }
        } else if (!(value == null || value instanceof Boolean || value instanceof Integer || value instanceof Long
                || value instanceof Double || value instanceof BigInteger || value instanceof String || value instanceof byte[]
                || value instanceof int[] || value instanceof long[] || value instanceof float[] || value instanceof double[])) {
            throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
        }
    }
}
