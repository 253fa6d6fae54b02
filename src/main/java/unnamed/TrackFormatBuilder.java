/*
 * Mutable fields filled one by one, then handed to the TrackFormat constructor; unset fields stay
 * null or zero.
 */
package unnamed;

import java.util.List;

public final class TrackFormatBuilder {
    public String id;
    public String sampleMimeType;
    public String codecs;
    public String language;
    public int selectionFlags;
    public int accessibilityChannel;
    public int channelCount;
    public int sampleRate;
    public int pcmEncoding;
    public List initializationData;
}
