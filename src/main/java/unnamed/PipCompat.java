package unnamed;

import android.app.PictureInPictureParams;

public final class PipCompat {
    // Android 12+: the room enters PiP by itself when the user leaves it.
    public static void configure(PictureInPictureParams.Builder builder) {
        builder.setAutoEnterEnabled(true);
    }
}
