package unnamed;

/** Something a Predicate accepts or rejects. */
public interface Candidate {
}
