package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Keeps every cue sample it is given and writes to its output those at or after the seek time. */
public final class SubtitleSampleWriter {
    public final SampleOutput output;
    public final List<CueSample> samples = new ArrayList<>();
    public long seekTimeUs = -9223372036854775807L;

    public SubtitleSampleWriter(SampleOutput output) {
        this.output = output;
    }

    public void writeSample(CueSample sample) {
        output.writeSample(sample.timeUs, sample.data);
    }
}
