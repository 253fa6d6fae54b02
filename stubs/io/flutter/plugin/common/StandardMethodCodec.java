// Stand-in for Flutter's StandardMethodCodec: values pass to and from the Dart side as Java objects.
package io.flutter.plugin.common;

public final class StandardMethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();
}
