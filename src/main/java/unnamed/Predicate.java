package unnamed;

/** Predicate upon a candidate. */
public interface Predicate {

  /** Return whether the given candidate satisfies this predicate. */
  boolean accept(Candidate candidate);
}
