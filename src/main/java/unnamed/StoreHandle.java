package unnamed;

/** A handle to the store a statement task works on. */
public interface StoreHandle {
}
