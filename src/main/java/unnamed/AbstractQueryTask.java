/*
 * Adds no behavior; its constructor hands the store handle and the values string straight to
 * StatementTask.
 */
package unnamed;

public abstract class AbstractQueryTask extends StatementTask {

	public AbstractQueryTask(StoreHandle database, String values) {
		super(database, values);
	}
}
