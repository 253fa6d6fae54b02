package unnamed;

public interface ExtractorOutput {
    /** Returns the output for track id, of the given track type (3 is text). */
    SampleOutput track(int id, int type);
}
