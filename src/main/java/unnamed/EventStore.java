package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The transport's event store: counts of dropped events and the time of the last metrics upload,
 * which starts at the clock's time when the database is made.
 */
public final class EventStore extends SQLiteOpenHelper {
	public final Clock clock;

	public EventStore(Context context, Clock clock) {
		super(context, "transport_events.db", null, 1);
		this.clock = clock;
	}

	public SQLiteDatabase getDatabase() {
		return getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER)");
		db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
		db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {clock.getTime()});
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Milliseconds since the epoch. */
	public interface Clock {
		long getTime();
	}
}
