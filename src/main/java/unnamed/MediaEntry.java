/*
 * Immutable holder of one media entry: its id, clipping, local and live configs, metadata and
 * request info.
 */
package unnamed;

public final class MediaEntry {
    public final String mediaId;
    public final ClippingProperties clipping;
    public final LocalConfig localConfig;
    public final LiveConfig liveConfig;
    public final EntryMetadata metadata;
    public final RequestInfo requestInfo;

    /**
     * Stores every argument unchanged and checks none of them, so any of them may be null.
     */
    public MediaEntry(String mediaId, ClippingProperties clipping, LocalConfig localConfig, LiveConfig liveConfig, EntryMetadata metadata, RequestInfo requestInfo) {
        this.mediaId = mediaId;
        this.clipping = clipping;
        this.localConfig = localConfig;
        this.liveConfig = liveConfig;
        this.metadata = metadata;
        this.requestInfo = requestInfo;
    }
}
