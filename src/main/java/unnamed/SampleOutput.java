package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One track's output: its format and, in order, each sample written with its time. */
public class SampleOutput {
    public TrackFormat format;
    public final List<Long> sampleTimesUs = new ArrayList<>();
    public final List<byte[]> samples = new ArrayList<>();

    public void setFormat(TrackFormat format) {
        this.format = format;
    }

    public void writeSample(long timeUs, byte[] data) {
        sampleTimesUs.add(timeUs);
        samples.add(data);
    }
}
