/*
 * Wraps the list passed in; the list itself stays mutable.
 */
package unnamed;

import java.util.ArrayList;

/** One upload's log requests. */
public final class LogBatch {
	public final ArrayList<Object> logRequests;

	public LogBatch(ArrayList<Object> logRequests) {
		this.logRequests = logRequests;
	}
}
