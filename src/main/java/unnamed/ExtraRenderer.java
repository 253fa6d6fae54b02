package unnamed;

/** The app's own renderer added after the default ones; its track type is unknown (-1). */
public final class ExtraRenderer extends MediaRenderer {
    public final RendererConfig config;

    public ExtraRenderer(RendererConfig config) {
        super(-1, null);
        this.config = config;
    }
}
