package unnamed;

public final class CaptionSamples {
    /**
     * Reads one ATSC A/53 cc_data() structure: a flags byte (process_cc_data_flag 0x40, cc_count in
     * the low five bits), the em_data byte, then cc_count three-byte caption constructs. When the
     * flag is set, the constructs are written as one sample at timeUs to every track.
     */
    public static void consumeCcData(long timeUs, ParsableBuffer ccData, SampleOutput[] outputs) {
        int flags = ccData.readUnsignedByte();
        if ((flags & 0x40) == 0) {
            return;
        }
        ccData.readUnsignedByte();
        byte[] constructs = ccData.readBytes((flags & 0x1F) * 3);
        for (SampleOutput output : outputs) {
            output.writeSample(timeUs, constructs);
        }
    }
}
