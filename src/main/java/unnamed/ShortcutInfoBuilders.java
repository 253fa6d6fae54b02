package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/** API 33 typed read of a SEND_MULTIPLE intent's streams. */
public final class ShortcutInfoBuilders {
    public static ArrayList getStreamUris(Intent intent) {
        return intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
