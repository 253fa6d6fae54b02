package unnamed;

/** A renderer of one track type (1 audio, 2 video, 3 text, 5 metadata) reporting to listener. */
public class MediaRenderer {
    public final int trackType;
    public final PlayerComponentListener listener;

    public MediaRenderer(int trackType, PlayerComponentListener listener) {
        this.trackType = trackType;
        this.listener = listener;
    }
}
