package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the cue samples that DispatchHandler.accept keeps and the seek time it filters them by;
 * writeSample hands one sample to the output.
 */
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
