package unnamed;

/** What comes with a result delivered to a ResultListener. */
public interface ResultDetails {
}
