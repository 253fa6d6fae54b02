package unnamed;

import android.content.Intent;
import android.net.Uri;

/** API 33 typed read of a share intent's single stream. */
public final class IntentExtras {
    public static Uri getStreamUri(Intent intent) {
        return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
    }
}
