/*
 * One method that takes a Handler and four listeners and returns an array of renderers.
 */
package unnamed;

import android.os.Handler;

public interface RendererFactory {
    MediaRenderer[] createRenderers(Handler handler, PlayerComponentListener videoListener, PlayerComponentListener audioListener, PlayerComponentListener textOutput, PlayerComponentListener metadataOutput);
}
