/*
 * Copies a TrackFormatBuilder's ten values into final fields. Reassigning a builder field later
 * leaves the format unchanged, but the initializationData list is shared, not copied.
 */
package unnamed;

import java.util.List;

/** An immutable copy of a TrackFormatBuilder's values. */
public final class TrackFormat {
    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final String language;
    public final int selectionFlags;
    public final int accessibilityChannel;
    public final int channelCount;
    public final int sampleRate;
    public final int pcmEncoding;
    public final List initializationData;

    /**
     * Reads the builder once, field by field; a builder left untouched yields nulls and zeros.
     */
    public TrackFormat(TrackFormatBuilder b) {
        id = b.id;
        sampleMimeType = b.sampleMimeType;
        codecs = b.codecs;
        language = b.language;
        selectionFlags = b.selectionFlags;
        accessibilityChannel = b.accessibilityChannel;
        channelCount = b.channelCount;
        sampleRate = b.sampleRate;
        pcmEncoding = b.pcmEncoding;
        initializationData = b.initializationData;
    }
}
