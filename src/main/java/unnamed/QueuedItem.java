package unnamed;

/** Something waiting in a queue; see TimedEntry. */
public interface QueuedItem {
}
