/*
 * Robolectric tests for DispatchHandler, which wraps one target and a tag byte. Depending on both,
 * it runs event-store cleanup, uploads log batches over HTTP, continues installation tasks,
 * forwards task results or supplies objects. Further checks cover small value and helper classes.
 * The upload test runs a local JDK HTTP server that records each request's API key header and
 * gunzipped body, so the assertions see exactly what was sent.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Process;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.zalsanor.mobile.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransportAndSmallClassesTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void executeDeletesDroppedEventsAndStampsUploadTimeTogether() {
		// A one-element array lets the clock lambda see later changes to the time.
		long[] now = {1000L};
		EventStore store = new EventStore(app, () -> now[0]);
		SQLiteDatabase db = store.getDatabase();
		Object[] row = {"app", 1, 3};
		db.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", row);
		// The clock moves on after the insert, so the stored 5000 shows the upload time is read
		// when execute runs.
		now[0] = 5000L;
		// Tag 0 over an EventUploader makes execute delete every dropped-event row and stamp
		// last_metrics_upload_ms, returning null.
		DispatchHandler work = new DispatchHandler(new EventUploader(store), (byte) 0);
		assertNull(work.execute());
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
		assertEquals(5000L, DatabaseUtils.longForQuery(db, "SELECT last_metrics_upload_ms FROM global_log_event_state", null));
		// When the update fails, the delete is rolled back with it.
		db.execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", row);
		db.execSQL("DROP TABLE global_log_event_state");
		// execute lets the SQLiteException through instead of returning null.
		assertThrows(SQLiteException.class, work::execute);
		assertEquals(1, DatabaseUtils.queryNumEntries(db, "log_event_dropped"));
		store.close();
	}

	@Test
	public void uploadPostsGzippedJsonAndReadsEachAnswer() throws Exception {
		// Port 0 lets the system pick a free loopback port, which is read back for the base URL.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		String base = "http://127.0.0.1:" + server.getAddress().getPort();
		List<String> seen = new ArrayList<>();
		server.createContext("/", exchange -> {
			// Every request body is gunzipped here, so each request that reaches the server must
			// carry a gzip body, including those sent to the redirect and error paths.
			seen.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + " "
					+ new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), "UTF-8"));
			String path = exchange.getRequestURI().getPath();
			if (path.equals("/ok")) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				try (GZIPOutputStream gzip = new GZIPOutputStream(body)) {
					// The reply has an unknown key and gives nextRequestWaitMillis as a string.
					// The client is expected to ignore the first and parse the second to 3000.
					gzip.write("{\"other\":[1],\"nextRequestWaitMillis\":\"3000\"}".getBytes("UTF-8"));
				}
				exchange.getResponseHeaders().set("Content-Encoding", "gzip");
				exchange.sendResponseHeaders(200, body.size());
				exchange.getResponseBody().write(body.toByteArray());
			} else if (path.equals("/moved")) {
				exchange.getResponseHeaders().set("Location", base + "/ok");
				exchange.sendResponseHeaders(302, -1);
			} else {
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		server.start();
		try {
			record Event(String source) {}
			// Writes the event's source under the field name source, which gives the expected JSON
			// object.
			ValueEncoder event = (value, context) -> ((EncoderContext) context).add(FieldKey.of("source"), ((Event) value).source());
			// Tag 0 over a TransportBackend makes upload encode the batch through DataEncoder.
			// LogBatch goes through LogRequestEncoder, which puts the events under logRequest.
			DispatchHandler backend = new DispatchHandler(new TransportBackend(new DataEncoder(new EncoderConfig(
					Map.of(LogBatch.class, LogRequestEncoder.INSTANCE, Event.class, event), Map.of(), EncoderConfig.NO_ENCODER, true))), (byte) 0);
			ArrayList<Object> events = new ArrayList<>(List.of(new Event("app")));
			SmsConsentHelper request = new SmsConsentHelper(new URL(base + "/ok"), new LogBatch(events), (byte) 0);
			// extra is sent as the X-Goog-Api-Key header. Requests without it send no such header,
			// so the server records null.
			request.extra = "key-1";
			HttpResult ok = backend.upload(request);
			assertEquals(200, ok.code);
			assertEquals(3000L, ok.waitMillis);
			assertEquals("key-1 {\"logRequest\":[{\"source\":\"app\"}]}", seen.get(0));

			HttpResult moved = backend.upload(new SmsConsentHelper(new URL(base + "/moved"), new LogBatch(events), (byte) 0));
			assertEquals(302, moved.code);
			// The redirect is reported, not followed: the Location URL comes back and seen grows
			// by only one entry.
			assertEquals(new URL(base + "/ok"), moved.redirectUrl);
			assertTrue(seen.get(1).startsWith("null "));

			HttpResult failed = backend.upload(new SmsConsentHelper(new URL(base + "/fail"), new LogBatch(events), (byte) 0));
			assertEquals(500, failed.code);
			// A failure with no body leaves waitMillis at 0.
			assertEquals(0L, failed.waitMillis);

			int closedPort;
			// The socket closes when the block ends, leaving a port with nothing listening. The
			// refused connection is reported as code 500.
			try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
				closedPort = socket.getLocalPort();
			}
			HttpResult refused = backend.upload(new SmsConsentHelper(new URL("http://127.0.0.1:" + closedPort + "/ok"), new LogBatch(events), (byte) 0));
			assertEquals(500, refused.code);

			// An event with no encoder is refused before anything is sent.
			events.add(new Object());
			// A plain Object has no encoder, so upload answers 400 without sending anything. seen
			// stays at three entries, one each for /ok, /moved and /fail.
			assertEquals(400, backend.upload(new SmsConsentHelper(new URL(base + "/ok"), new LogBatch(events), (byte) 0)).code);
			assertEquals(3, seen.size());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void thenClearsTheInstallationOnlyWhenTheFidIsAlreadyUsed() throws Exception {
		File file = new File(app.getFilesDir(), "installation");
		Files.writeString(file.toPath(), "old-fid");
		DispatchHandler continuation = new DispatchHandler(new MessagingRpc(new InstallationsClient(file)), (byte) 0);
		PendingTask done = new PendingTask();
		done.trySetResult("token");
		// Success and any other failure come back as the same task, and the file keeps old-fid.
		assertSame(done, continuation.then(done));
		PendingTask other = new PendingTask();
		other.trySetException(new Exception("SERVICE_NOT_AVAILABLE"));
		assertSame(other, continuation.then(other));
		assertEquals("old-fid", Files.readString(file.toPath()));

		PendingTask used = new PendingTask();
		used.trySetException(new Exception("FID_ALREADY_USED: taken"));
		// An FID_ALREADY_USED failure gives a new task whose result is a fresh FID, which is also
		// written to the file.
		PendingTask retried = (PendingTask) continuation.then(used);
		assertNotEquals("old-fid", retried.getResult());
		assertEquals(retried.getResult(), Files.readString(file.toPath()));
	}

	@Test
	public void onCompleteAndGetFollowTheTag() {
		PendingTask task = new PendingTask();
		task.trySetException(new IllegalStateException("boom"));
		Object[] outcome = new Object[1];
		Function1<Object, Unit> callback = value -> {
			outcome[0] = value;
			return Unit.INSTANCE;
		};
		// Tag 15 passes the failed task's exception to a Kotlin callback.
		new DispatchHandler(callback, (byte) 15).onComplete(task);
		assertSame(task.getException(), outcome[0]);

		PendingCompletion pending = new PendingCompletion();
		// Tag 0 over a PendingCompletion completes it successfully even though the task failed.
		new DispatchHandler(pending, (byte) 0).onComplete(task);
		assertTrue(pending.completion.isSuccessful());

		ProvidedInstance instance = new ProvidedInstance();
		DispatchHandler supplier = new DispatchHandler(instance, (byte) 7);
		assertSame(instance, supplier.get());
		// Tag 1 is expected to return the wrapped DispatchHandler itself, and a ProvidedInstance
		// target makes it throw ClassCastException.
		assertSame(supplier, new DispatchHandler(supplier, (byte) 1).get());
		assertThrows(ClassCastException.class, () -> new DispatchHandler(instance, (byte) 1).get());
	}

	@Test
	public void smallClasses() throws Exception {
		TokenResult token = new TokenResult("t", 60);
		InstallationResponse ok = new InstallationResponse("u", "f", "r", token, 1);
		// equals and hashCode compare by value, and count a separate but equal TokenResult as the
		// same.
		assertEquals(ok, new InstallationResponse("u", "f", "r", new TokenResult("t", 60), 1));
		assertEquals(ok.hashCode(), new InstallationResponse("u", "f", "r", new TokenResult("t", 60), 1).hashCode());
		assertNotEquals(ok, new InstallationResponse("u", "f", "r", token, 2));
		// The int response code prints as OK for 1 and BAD_CONFIG for 2, while 0 prints as null.
		assertTrue(ok.toString().endsWith("expiresInSecs=60}, responseCode=OK}"));
		assertTrue(new InstallationResponse(null, null, null, null, 2).toString().endsWith("responseCode=BAD_CONFIG}"));
		assertTrue(new InstallationResponse(null, null, null, null, 0).toString().endsWith("responseCode=null}"));

		// isLimited copies a LimitedItem's flag, and any other QueuedItem gives false.
		assertTrue(new TimedEntry(new LimitedItem(true), 1L, 0).isLimited);
		assertFalse(new TimedEntry(new LimitedItem(false), 1L, 0).isLimited);
		assertFalse(new TimedEntry(new QueuedItem() {}, 1L, 0).isLimited);

		assertEquals("Unpaired surrogate at index 3 of 5", new SurrogateIndexException(3, 5).getMessage());

		LinearLayout row = new LinearLayout(app);
		TextView title = new TextView(app);
		title.setId(android.R.id.text1);
		ImageView edit = new ImageView(app);
		edit.setId(R.id.edit_query);
		row.addView(title);
		row.addView(edit);
		// The holder finds its views by id: text1 is the title and edit_query is the edit icon.
		// With no subtitle view present, that field is null.
		ListItemViewHolder holder = new ListItemViewHolder(row);
		assertSame(title, holder.titleView);
		assertSame(edit, holder.editIconView);
		assertNull(holder.subtitleView);
		edit.setId(android.R.id.text2);
		// An ImageView under text2 makes the constructor throw, so that id must hold a TextView.
		assertThrows(ClassCastException.class, () -> new ListItemViewHolder(row));

		int[] priority = {0};
		NamedThreadFactory factory = new NamedThreadFactory("io", 10, null);
		// The first thread takes number 0, so the second one is named io Thread #1.
		factory.newThread(() -> {});
		// The priority is read by thread id from inside the running thread, so 10 shows the
		// factory's priority is in force there.
		Thread thread = factory.newThread(() -> priority[0] = Process.getThreadPriority(Process.myTid()));
		assertEquals("io Thread #1", thread.getName());
		thread.start();
		thread.join();
		assertEquals(10, priority[0]);
	}
}
