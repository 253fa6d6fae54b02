package unnamed;

/** A task for one statement: the store it runs against and the statement's values. */
public abstract class StatementTask {
	public final StoreHandle database;
	public final String values;

	public StatementTask(StoreHandle database, String values) {
		this.database = database;
		this.values = values;
	}
}
