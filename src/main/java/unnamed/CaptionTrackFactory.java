/*
 * Holds a list of closed-caption formats and one output slot per format. createCaptionTracks has
 * to run first: it opens a track on the extractor output for each format and fills tracks.
 * consumeCaptionData then hands qualifying user-data payloads to those outputs. captionType only
 * changes how track format ids are chosen, since the constructor's two branches do the same work.
 */
package unnamed;

import java.util.List;

public final class CaptionTrackFactory {
    public final byte captionType;
    public final List formats;
    /**
     * Sized to the formats list, with tracks[i] matching formats.get(i); entries stay null until
     * createCaptionTracks fills them.
     */
    public final SampleOutput[] tracks;

    public CaptionTrackFactory(List captionFormats, byte captionType) {
        this.captionType = captionType;
        // Both branches store the same list and size the array the same way, so captionType has no
        // effect until createCaptionTracks.
        switch (captionType) {
            case 1:
                this.formats = captionFormats;
                this.tracks = new SampleOutput[captionFormats.size()];
                break;
            default:
                this.formats = captionFormats;
                this.tracks = new SampleOutput[captionFormats.size()];
                break;
        }
    }

    public void consumeCaptionData(long presentationTimeUs, ParsableBuffer scratch) {
        // Nine bytes cover the two 4-byte ints and the one byte read below; with fewer, the
        // payload is ignored. The reads advance scratch even when the header does not match, so a
        // mismatched payload is consumed without any output.
        if (scratch.bytesLeft() >= 9) {
            int countryCode = scratch.readInt();
            int providerCode = scratch.readInt();
            int userDataType = scratch.readUnsignedByte();
            // 1195456820 is "GA94" in ASCII
            if (countryCode == 434
                    && providerCode == 1195456820
                    && userDataType == 0x03) {
                // scratch is passed on positioned just after the 9-byte header, together with
                // every output in tracks.
                CaptionSamples.consumeCcData(presentationTimeUs, scratch, tracks);
            }
        }
    }

    public final void createCaptionTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        switch (captionType) {
            case 0:
                List formatList = formats;
                for (int i = 0; i < tracks.length; i++) {
                    // A fresh id is generated for every format before trackId is read, so each
                    // format gets its own track; checkInitialized runs before each read of the
                    // generator's fields.
                    idGenerator.generateNewId();
                    idGenerator.checkInitialized();
                    SampleOutput output = extractorOutput.track(
                            idGenerator.trackId, 3);

                    TrackFormat inputFormat = (TrackFormat) formatList.get(i);
                    String mimeType = inputFormat.sampleMimeType;
                    // Only the two CEA caption MIME types pass; any other value, including null,
                    // fails the check with a message naming it.
                    Conditions.checkWithMessage(
                            "Invalid closed caption MIME type provided: " + mimeType,
                            "application/cea-608".equals(mimeType)
                                    || "application/cea-708".equals(mimeType));
                    String formatId = inputFormat.id;
                    // Type 0 keeps the input format's own id and falls back to the generator's
                    // format id only when that id is null.
                    if (formatId == null) {
                        idGenerator.checkInitialized();
                        formatId = idGenerator.formatId;
                    }

                    TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
                    formatBuilder.id = formatId;
                    formatBuilder.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                    formatBuilder.selectionFlags = inputFormat.selectionFlags;
                    formatBuilder.language = inputFormat.language;
                    formatBuilder.accessibilityChannel = inputFormat.accessibilityChannel;
                    formatBuilder.initializationData = inputFormat.initializationData;

                    output.setFormat(new TrackFormat(formatBuilder));
                    tracks[i] = output;
                }
                break;
            default:
                List formats = this.formats;
                for (int i = 0; i < tracks.length; i++) {
                    idGenerator.generateNewId();
                    idGenerator.checkInitialized();
                    SampleOutput output = extractorOutput.track(
                            idGenerator.trackId, 3);

                    TrackFormat format = (TrackFormat) formats.get(i);
                    String sampleMimeType = format.sampleMimeType;
                    Conditions.checkWithMessage(
                            "Invalid closed caption MIME type provided: " + sampleMimeType,
                            "application/cea-608".equals(sampleMimeType)
                                    || "application/cea-708".equals(sampleMimeType));

                    TrackFormatBuilder formatBuilder = new TrackFormatBuilder();
                    // Other types ignore the input format's id and always take the generator's
                    // current format id.
                    idGenerator.checkInitialized();
                    formatBuilder.id = idGenerator.formatId;
                    formatBuilder.sampleMimeType = MimeTypeUtil.normalize(sampleMimeType);
                    formatBuilder.selectionFlags = format.selectionFlags;
                    formatBuilder.language = format.language;
                    formatBuilder.accessibilityChannel = format.accessibilityChannel;
                    formatBuilder.initializationData = format.initializationData;

                    output.setFormat(new TrackFormat(formatBuilder));
                    tracks[i] = output;
                }
                break;
        }
    }
}
