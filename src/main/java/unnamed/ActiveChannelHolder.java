package unnamed;

import android.app.Activity;

import io.flutter.plugin.common.MethodChannel;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Static slots shared by the main screen, the online room and the surfaces, and stream helpers. */
public final class ActiveChannelHolder {
    /** The online_room channel of the live main screen. */
    public static MethodChannel activeChannel;
    /** The open online room, if any. */
    public static Activity current;
    /** The session key whose end was requested in the room and not yet taken by Dart. */
    public static String endRequestKey;

    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) >= 0) {
            output.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    /** Closes the resource; a failure while closing is added to cause when there is one. */
    public static void closeWith(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    public static IndexRange range(int start, int end) {
        return new IndexRange(start, end);
    }
}
