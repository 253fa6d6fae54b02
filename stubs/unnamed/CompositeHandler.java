// Stand-in for two outside pieces: the media player's default renderers factory (tag 18: one
// renderer per listener it is given) and Play services' Api descriptor (the API's name, client
// builder and client key).
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class CompositeHandler {
    public CompositeHandler(Context context, byte tag) {
    }

    public CompositeHandler(String name, ApiClientBuilder clientBuilder, ApiClientKey clientKey) {
    }

    /** A video (2), audio (1), text (3) and metadata (5) renderer, each with its own listener. */
    public MediaRenderer[] createRenderers(Handler handler, PlayerComponentListener videoListener, PlayerComponentListener audioListener, PlayerComponentListener textOutput, PlayerComponentListener metadataOutput) {
        return new MediaRenderer[] {new MediaRenderer(2, videoListener), new MediaRenderer(1, audioListener),
                new MediaRenderer(3, textOutput), new MediaRenderer(5, metadataOutput)};
    }
}
