package unnamed;

/** Work that runs inside a guard, such as a database transaction, and returns its result. */
public interface GuardedWork {
	Object execute();
}
