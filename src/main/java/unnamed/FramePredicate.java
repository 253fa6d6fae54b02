package unnamed;

public interface FramePredicate {
    /** Whether the frame with id id0..id3 (one character each) of an ID3 majorVersion tag is wanted. */
    boolean isMetadataBox(int majorVersion, int id0, int id1, int id2, int id3);
}
