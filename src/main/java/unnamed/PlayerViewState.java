/*
 * Plain mutable holder of a player view's surface, controller, views, playback state, flags,
 * rotation, size, saved bundle and overlay settings; it has no methods, so callers read and write
 * the public fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class PlayerViewState {
    public SurfaceContainer surfaceHolder;
    public ControllerHolder controllerHolder;
    public View primaryView;
    public View secondaryView;
    public PlaybackState playbackState;
    public byte scaleMode;
    public boolean isPlaying;
    public boolean isFullscreen;
    public boolean isVisible;
    public boolean isMuted;
    public boolean isBuffering;
    public int rotation;
    public int width;
    public int height;
    public Bundle savedState;
    public OverlayConfig overlayConfig;
}
