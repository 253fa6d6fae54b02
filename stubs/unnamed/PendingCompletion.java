// Stand-in for a Firebase Messaging request that finishes its task when its work is done.
package unnamed;

public final class PendingCompletion {
	public final PendingTask completion = new PendingTask();
}
