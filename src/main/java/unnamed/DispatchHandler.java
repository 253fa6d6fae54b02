/*
 * One class serves many unrelated callback interfaces: each instance holds a target object and a
 * tag byte, and every callback casts the target to the type that callback expects. Where one
 * interface covers several jobs (accept, get, invoke, onMethodCall, onComplete), the tag picks the
 * branch, and unmatched tags fall to a default branch. Each tag must therefore be paired with a
 * target of the matching type, or the cast throws ClassCastException. The largest paths are the
 * gzip JSON upload in upload, the channel handler that drives widgets, timers, notifications, jobs
 * and a refresh lock, and the SMS retriever start and stop handler.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.zalsanor.mobile.MainActivity;
import com.zalsanor.surfaces.SessionTimerService;
import com.zalsanor.surfaces.SurfaceRefreshService;

import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.util.ViewUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class DispatchHandler implements CodecScorer, ValueSink, RendererFactory, TimestampConverter, GuardedWork, ValueSupplier,
		KeyEventChannel.EventResponseHandler, BasicMessageChannel.Reply, MethodChannel.MethodCallHandler, TaskContinuation, ListenerEvent,
		TaskCompletionListener, ViewUtils.ViewVisitor {
	/**
	 * Selects the branch in the tag-switched callbacks; methods without a switch ignore it. Tag 3
	 * is set by the load-error constructor and read by the matching case in invoke.
	 */
	public final byte tag;
	/**
	 * Cast in each callback to the type that callback needs; it is never reassigned after
	 * construction.
	 */
	public final Object target;

	// Only the load data is kept; the other arguments are not used.
	public DispatchHandler(PlaybackEventTime eventTime, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
		this.tag = 3;
		this.target = loadData;
	}

	/**
	 * The event time is ignored; only target and tag are stored, exactly as in the two-argument
	 * constructor.
	 */
	public DispatchHandler(PlaybackEventTime eventTime, Object target, byte tag) {
		this.tag = tag;
		this.target = target;
	}

	public DispatchHandler(Object target, byte tag) {
		this.tag = tag;
		this.target = target;
	}

	/**
	 * Scores 1 when the codec's MIME type equals either the format's sample MIME type or its
	 * alternative, and the codec also supports the format's profile and level (with false as the
	 * second flag). Everything else scores 0, so a matching MIME type with an unsupported profile
	 * still gives 0.
	 */
	@Override
	public int rankCodec(Object object) {
		TrackFormat format = (TrackFormat) this.target;
		CodecInfo codec = (CodecInfo) object;
		String codecMimeType = codec.mimeType;

		if (codecMimeType.equals(format.sampleMimeType) || codecMimeType.equals(CodecLookup.alternativeMimeType(format))) {
			if (codec.supportsProfileAndLevel(format, false)) {
				return 1;
			}
		}

		return 0;
	}

	/**
	 * With tag 24 the cues are encoded and always added to writer.samples, but they are written
	 * out only when no seek time is set or the cues start at or after it. Cues before a seek
	 * target are therefore kept without being written. Any other tag hands the cues straight to a
	 * CueOutput target.
	 */
	@Override
	public void accept(Object object) {
		switch (this.tag) {
			default: ((CueOutput) this.target).write((TimedCues) object); return ;
			case 24: {
				SubtitleSampleWriter writer = (SubtitleSampleWriter) this.target;
				TimedCues cues = (TimedCues) object;
				long startTime = cues.startTimeUs;
				byte[] data = CueSerializer.encode(cues.cues, cues.durationUs);
				CueSample sample = new CueSample(data, startTime);
				writer.samples.add(sample);
				long seekTimeUs = writer.seekTimeUs;
				// The minimum long value plus one marks an unset seek time.
				if (seekTimeUs == -9223372036854775807L || cues.startTimeUs >= seekTimeUs) {
					writer.writeSample(sample);
				}
				return ;
			}
		}
	}

	/**
	 * Builds the base renderers from a CompositeHandler with tag 18 over the config's context,
	 * then grows the array by one and puts an ExtraRenderer last. For example, four base renderers
	 * become five, with the extra one at index 4.
	 */
	@Override
	public MediaRenderer[] createRenderers(Handler handler, PlayerComponentListener videoRendererEventListener, PlayerComponentListener audioRendererEventListener, PlayerComponentListener textRendererOutput, PlayerComponentListener metadataRendererOutput) {
		RendererConfig config = (RendererConfig) this.target;
		MediaRenderer[] nextRenderers = new CompositeHandler(config.context, (byte) 18).createRenderers(handler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput);
		// copyOf pads the new last slot with null; the next line fills it.
		nextRenderers = Arrays.copyOf(nextRenderers, nextRenderers.length + 1);
		nextRenderers[nextRenderers.length - 1] = new ExtraRenderer(config);
		return nextRenderers;
	}

	/**
	 * Scales the input by sampleRate / 1,000,000 and clamps the result to 0..totalSamples-1. For
	 * example, 2,000,000 at sampleRate 44100 gives 88200, and with totalSamples 50000 that is
	 * clamped to 49999. A negative input is clamped to 0.
	 */
	@Override
	public long toTargetTime(long chunkIndex) {
		StreamMetadata metadata = (StreamMetadata) this.target;
		return CommonUtil.constrainValue(chunkIndex * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L);
	}

	/**
	 * Clears the dropped-event table and stamps last_metrics_upload_ms with the store clock's time
	 * as one transaction. endTransaction in finally commits only when setTransactionSuccessful was
	 * reached, so a failure in either statement leaves both tables as they were. It always returns
	 * null.
	 */
	@Override
	public Object execute() {
		EventUploader uploader = (EventUploader) this.target;
		EventStore eventStore = uploader.eventStore;
		SQLiteDatabase db = eventStore.getDatabase();
		db.beginTransaction();

		try {
			db.compileStatement("DELETE FROM log_event_dropped").execute();
			String query = "UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime();
			db.compileStatement(query).execute();
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return null;
	}

	/**
	 * Posts the gzip-compressed JSON batch to request.source and turns the outcome into an
	 * HttpResult. Redirect codes carry the Location URL, other non-200 codes and failures carry a
	 * wait of 0, and a 200 carries the wait time parsed from the body. request.extra, when
	 * non-null, is sent as the API key header. IOExceptions from reading the status or the body
	 * propagate to the caller.
	 */
	public HttpResult upload(SmsConsentHelper request) throws IOException {
		TransportBackend backend = (TransportBackend) this.target;
		URL url = (URL) request.source;
		String tag = "TRuntime.CctTransportBackend";
		if (Log.isLoggable(tag, Log.INFO)) {
			Log.i(tag, String.format("Making request to: %s", url));
		}

		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setConnectTimeout(30000);
		// 0x1FBD0 ms is 130000 ms, that is 130 s; the connect timeout above is 30 s.
		connection.setReadTimeout(0x1FBD0);
		connection.setDoOutput(true);
		// Redirects are not followed here; 301, 302 and 307 are returned to the caller with the
		// new URL instead.
		connection.setInstanceFollowRedirects(false);
		connection.setRequestMethod("POST");
		connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
		connection.setRequestProperty("Content-Encoding", "gzip");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setRequestProperty("Accept-Encoding", "gzip");
		String apiKey = (String) request.extra;
		if (apiKey != null) {
			connection.setRequestProperty("X-Goog-Api-Key", apiKey);
		}

		// getOutputStream opens the connection, so connect failures surface in this block. Closing
		// the gzip stream at the end of the block writes the gzip trailer, which must happen
		// before the response is read below.
		try (OutputStream os = connection.getOutputStream();
				OutputStream gzipStream = new GZIPOutputStream(os)) {
			DataEncoder dataEncoder = backend.dataEncoder;
			LogBatch batch = (LogBatch) request.content;
			BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipStream));
			EncoderConfig config = (EncoderConfig) dataEncoder.config;
			JsonEncoderContext encoderContext = new JsonEncoderContext(bufferedWriter, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues);
			encoderContext.add(batch);
			// close ends the JSON, and the flush pushes the buffered text into the gzip stream
			// before the resources close.
			encoderContext.close();
			encoderContext.writer.flush();
		} catch (ConnectException | UnknownHostException e) {
			TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
			return new HttpResult(500, null, 0L);
		} catch (EncodeFailure | IOException e) {
			TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
			return new HttpResult(400, null, 0L);
		}

		// Redirect and non-200 results report a wait of 0 through this value.
		byte serverResponse = 0;
		int responseCode = connection.getResponseCode();
		if (Log.isLoggable(tag, Log.INFO)) {
			Log.i(tag, String.format("Status Code: %d", responseCode));
		}

		TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"));
		TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"));
		if ((responseCode == 302) || (responseCode == 301) || (responseCode == 307)) {
			String nextUrl = connection.getHeaderField("Location");
			return new HttpResult(responseCode, new URL(nextUrl), serverResponse);
		} else if (responseCode != 200) {
			return new HttpResult(responseCode, null, serverResponse);
		} else {
			try (InputStream inputStream = connection.getInputStream()) {
				// The body is gunzipped only when the server labels it gzip. Either way, the
				// parser's waitMillis becomes the result's third value.
				if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
					try (InputStream inStream = new GZIPInputStream(inputStream)) {
						long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(inStream))).waitMillis;
						return new HttpResult(responseCode, null, waitMillis);
					}
				} else {
					long waitMillis = ResponseParser.parse(new BufferedReader(new InputStreamReader(inputStream))).waitMillis;
					return new HttpResult(responseCode, null, waitMillis);
				}
			}
		}
	}

	/**
	 * Tag 7 returns the target as a ProvidedInstance and every other tag returns it as a
	 * DispatchHandler; the cast throws if the target is of another type.
	 */
	@Override
	public Object get() {
		switch (this.tag) {
			default: {
				return (DispatchHandler) this.target;
			}
			case 7: {
				return (ProvidedInstance) this.target;
			}
		}
	}

	/**
	 * Passes the task through unchanged on success and on failures with no message. Only a failure
	 * whose message contains FID_ALREADY_USED: deletes the installations' persisted data file and
	 * returns a fresh rpc.retry() instead.
	 */
	@Override
	public Object then(PendingTask task) {
		MessagingRpc rpc = (MessagingRpc) this.target;
		if (task.isSuccessful()) {
			return task;
		} else {
			Throwable error = task.getException();
			if (error != null && !TextUtils.isEmpty(error.getMessage())) {
				String message = error.getMessage();
				if (message.contains("FID_ALREADY_USED:")) {
					Log.w("FirebaseMessaging", "FID_ALREADY_USED Detected. Retrying with FID cache clearing!");
					InstallationsClient installations = (InstallationsClient) rpc.installations;
					// The delete happens before retry() is called, so the retry runs with the file
					// already gone.
					installations.persistedStore.getDataFile().delete();
					return rpc.retry();
				}

				return task;
			} else {
				return task;
			}
		}
	}

	/**
	 * Tags 3, 4 and 5 write into a MetricsCollector, and tags 9 to 12 notify a
	 * PlayerEventListener. Any other tag treats the target as PlaylistDetails. The argument's type
	 * must match the listener type of the tag's case.
	 */
	@Override
	public void invoke(Object builder) {
		switch (this.tag) {
			case 3: {
				LoadData loadData = (LoadData) this.target;
				MetricsCollector collector = (MetricsCollector) builder;
				collector.ioErrorType = loadData.dataType;
				return ;
			}
			case 4: {
				DecoderStats stats = (DecoderStats) this.target;
				MetricsCollector collector = (MetricsCollector) builder;
				// Adds rather than assigns, so the counts accumulate over repeated calls with
				// different stats.
				collector.droppedFrames += stats.droppedBuffers;
				collector.playedFrames += stats.renderedBuffers;
				return ;
			}
			case 5: {
				PlaybackError error = (PlaybackError) this.target;
				((MetricsCollector) builder).pendingError = error;
				return ;
			}
			case 9: {
				MediaDetails details = (MediaDetails) this.target;
				((PlayerEventListener) builder).onMediaDetailsChanged(details);
				return ;
			}
			case 10: {
				AudioSettings audioAttributes = (AudioSettings) this.target;
				((PlayerEventListener) builder).onAudioSettingsChanged(audioAttributes);
				return ;
			}
			case 11: {
				DeviceDetails device = (DeviceDetails) this.target;
				((PlayerEventListener) builder).onDeviceDetailsChanged(device);
				return ;
			}
			case 12: {
				PlayerComponentListener delegate = (PlayerComponentListener) this.target;
				((PlayerEventListener) builder).onMediaDetailsChanged(delegate.player.mediaDetails);
				return ;
			}
			default: {
				PlaylistDetails playlistMetadata = (PlaylistDetails) this.target;
				((PlayerEventListener) builder).onPlaylistDetailsChanged(playlistMetadata);
				return ;
			}
		}
	}

	/**
	 * Forwards the framework's handled flag unchanged to the stored callback.
	 */
	@Override
	public void onFrameworkResponse(boolean value) {
		((KeyboardManager.Responder.OnKeyEventHandledCallback) this.target).onKeyEventHandled(value);
	}

	/**
	 * Tag 19 handles SMS retriever start and stop; every other tag serves the surfaces plugin. In
	 * that branch each recognised method answers result exactly once, except acquireRefresh when
	 * the lock is held. Unknown or null methods get notImplemented, and any exception is reported
	 * as SURFACE_FAILED.
	 */
	@Override
	public void onMethodCall(MethodCall call, MethodChannel.Result result) {
		switch (this.tag) {
			default: {
				SurfacePlugin plugin = (SurfacePlugin) this.target;
				Object invocation = call.arguments;
				// Arguments that are not a map, including null, are treated as an empty map.
				Map arguments = invocation instanceof Map ? (Map) invocation : null;
				Iterable entries;
				Map args;
				if (arguments != null && (entries = arguments.entrySet()) != null) {
					// The copy starts with at least 16 slots. Keys become strings through
					// String.valueOf, so a null key is stored as "null". Two keys with the same
					// string form collapse into one, and the later value wins.
					int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(entries));
					if (capacity < 0x10) {
						capacity = 0x10;
					}

					LinkedHashMap copy = new LinkedHashMap(capacity);
					Iterator iterator = entries.iterator();

					while (iterator.hasNext()) {
						Object next = iterator.next();
						Map.Entry entry = (Map.Entry) next;
						copy.put(String.valueOf(entry.getKey()), entry.getValue());
					}

					args = copy;
				} else {
					args = EmptyEntryMap.INSTANCE;
				}

				try {
					String method = call.method;
					if (method == null) {
						result.notImplemented();
						return;
					}

					switch (method) {
						case "widgets": {
							Context widgetContext = plugin.context;
							if (widgetContext != null) {
								// The whole argument map is serialized as JSON and stored for
								// widgets.
								JSONObject data = new JSONObject(args);
								String json = data.toString();
								WidgetStore.write(widgetContext, json);
								result.success(null);
							} else {
								// If throwUninitialized returns, throw null raises
								// NullPointerException, which the catch at the end reports as
								// SURFACE_FAILED; every other missing-context branch below works
								// the same way.
								StringCompare.throwUninitialized("context");
								throw null;
							}

							return;
						}
						case "timer": {
							// An empty argument map stops the timer service. Any arguments start
							// it in the foreground, with the map passed as the JSON payload extra.
							boolean flag = args.isEmpty();
							Context context = plugin.context;
							if (flag) {
								if (context != null) {
									Context context1 = plugin.context;
									if (context1 != null) {
										Intent intent1 = new Intent(context1, SessionTimerService.class);
										context.stopService(intent1);
									} else {
										StringCompare.throwUninitialized("context");
										throw null;
									}
								} else {
									StringCompare.throwUninitialized("context");
									throw null;
								}
							} else if (context != null) {
								Context context2 = plugin.context;
								if (context2 != null) {
									Intent intent2 = new Intent(context2, SessionTimerService.class)
										.putExtra("payload", new JSONObject(args).toString());
									// startForegroundService obliges the started service to call
									// startForeground promptly.
									context.startForegroundService(intent2);
								} else {
									StringCompare.throwUninitialized("context");
									throw null;
								}
							} else {
								StringCompare.throwUninitialized("context");
								throw null;
							}

							result.success(null);
							return;
						}
						case "schedule": {
							Context context3 = plugin.context;
							if (context3 != null) {
								ComponentName component = new ComponentName(context3, SurfaceRefreshService.class);
								// A fixed job id makes each schedule call replace the earlier job
								// rather than add one. The period of 900000 ms is 15 minutes, the
								// platform minimum. Any network will do, and the job
								// is persisted across reboots.
								JobInfo jobInfo = new JobInfo.Builder(630631, component)
									.setPersisted(true)
									.setPeriodic(900000L)
									.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
									.build();
								Context context4 = plugin.context;
								if (context4 != null) {
									context4.getSystemService(JobScheduler.class).schedule(jobInfo);
									result.success(null);
								} else {
									StringCompare.throwUninitialized("context");
									throw null;
								}
							} else {
								StringCompare.throwUninitialized("context");
								throw null;
							}

							return;
						}
						case "show": {
							Context context6 = plugin.context;
							if (context6 != null) {
								SurfaceNotifications.show(context6, args);
								result.success(null);
							} else {
								StringCompare.throwUninitialized("context");
								throw null;
							}

							return;
						}
						case "takeJob": {
							// Answers with JobQueue.currentJob, which is null after jobDone clears
							// it.
							result.success(JobQueue.currentJob);
							return;
						}
						case "cancel": {
							Context context5 = plugin.context;
							if (context5 != null) {
								NotificationManager manager = SurfaceNotifications.manager(context5);
								// The id must be a Number. A missing or non-numeric id throws, and
								// the catch reports it as SURFACE_FAILED.
								Object id = args.get("id");
								manager.cancel(((Number) id).intValue());
								result.success(null);
								return;
							}

							StringCompare.throwUninitialized("context");
							throw null;
						}
						case "releaseRefresh": {
							RefreshLock.release(plugin);
							result.success(null);
							return;
						}
						case "clear": {
							// Resets all three surfaces in turn: it stops the timer service,
							// cancels every notification from this manager, then writes an empty
							// JSON object for widgets.
							Context context7 = plugin.context;
							if (context7 != null) {
								Context context8 = plugin.context;
								if (context8 != null) {
									Intent intent3 = new Intent(context8, SessionTimerService.class);
									context7.stopService(intent3);
								} else {
									StringCompare.throwUninitialized("context");
									throw null;
								}
							} else {
								StringCompare.throwUninitialized("context");
								throw null;
							}

							Context context9 = plugin.context;
							if (context9 != null) {
								SurfaceNotifications.manager(context9).cancelAll();
								Context context10 = plugin.context;
								if (context10 != null) {
									WidgetStore.write(context10, "{}");
									result.success(null);
									return;
								}

								StringCompare.throwUninitialized("context");
								throw null;
							}

							StringCompare.throwUninitialized("context");
							throw null;
						}
						case "acquireRefresh": {
							// The first caller takes the lock, later callers wait in the queue.
							if (RefreshLock.holder == null) {
								RefreshLock.holder = plugin;
								result.success(null);
								return;
							}

							// The result is not answered here. It is kept with the plugin in the
							// waiting queue, so the channel caller stays pending until that queued
							// request is answered.
							RefreshLock.waiting.add(new QueuedRequest(plugin, result));
							return;
						}
						case "jobDone": {
							// Answers before clearing state. The timeout callback is removed, and
							// the pending callback and current job are cleared before the callback
							// is posted, so when the posted task runs, currentJob is already null.
							result.success(null);
							Handler handler = JobQueue.handler;
							handler.removeCallbacks(JobQueue.timeout);
							JobCallback callback = JobQueue.pendingCallback;
							JobQueue.pendingCallback = null;
							JobQueue.currentJob = null;
							handler.post(new DeferredTask(callback, (byte) 5));
							return;
						}
						default: {
							result.notImplemented();
							return;
						}
					}
				} catch (Exception exception) {
					// Only the exception's simple class name is sent back, not its message.
					result.error("SURFACE_FAILED", exception.getClass().getSimpleName(), null);
				}

				return;
			}
			case 19: {
				SmsConsentHelper helper = (SmsConsentHelper) this.target;
				MainActivity activity = (MainActivity) helper.source;
				String method = call.method;
				if (StringCompare.areEqual(method, "start")) {
					// start first calls stopListening, then registers a new receiver for the
					// retrieved-SMS broadcast and keeps it in helper.extra.
					helper.stopListening();
					ConsentReceiver receiver = new ConsentReceiver(helper, (byte) 4);
					IntentFilter intentFilter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
					// From API 33 the receiver must declare its export flag; it is
					// RECEIVER_EXPORTED, needed for the Play services broadcast, and the
					// permission limits who may send it.
					if (Build.VERSION.SDK_INT >= 33) {
						activity.registerReceiver(receiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, Context.RECEIVER_EXPORTED);
					} else {
						activity.registerReceiver(receiver, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
					}

					helper.extra = receiver;
					ApiClientBuilder clientBuilder = RetrieverClient.CLIENT_BUILDER;
					ApiClientKey clientKey = RetrieverClient.CLIENT_KEY;
					CompositeHandler smsApi = new CompositeHandler("SmsRetriever.API", clientBuilder, clientKey);
					ClientOptions options = DefaultClientOptions.NONE;
					ClientSettings settings = ClientSettings.DEFAULT;
					RetrieverClient client = new RetrieverClient(activity, activity, smsApi, options, settings);
					TaskCallBuilder builder = new TaskCallBuilder();
					builder.autoResolveMissingFeatures = true;
					builder.executor = new RetrieverCall(client, (byte) 3);
					builder.features = new ApiFeature[]{StringCompare.smsFeature};
					builder.methodKey = 0x620;
					client.submit(1, builder.build());
					// true is sent right after the request is submitted, without waiting for it to
					// finish or for any SMS to arrive.
					result.success(true);
				} else if (StringCompare.areEqual(method, "stop")) {
					helper.stopListening();
					result.success(true);
				} else {
					result.notImplemented();
				}
			}
		}
	}

	/**
	 * Forwards the channel reply to KeyEventChannel.onReply with the stored handler.
	 */
	@Override
	public void reply(Object object) {
		KeyEventChannel.onReply((KeyEventChannel.EventResponseHandler) this.target, object);
	}

	/**
	 * True when the view is an instance of any class in the target array.
	 */
	@Override
	public boolean run(View view) {
		return ViewUtils.isInstanceOfAny((Class[]) this.target, view);
	}

	/**
	 * Tag 15 passes the task to a Kotlin function through the Firebase core plugin, and tag 28
	 * completes the stored intent. Any other tag sets a null result on the target's completion,
	 * whatever the task's outcome.
	 */
	@Override
	public void onComplete(PendingTask result) {
		switch (this.tag) {
			case 15: {
				FlutterFirebaseCorePlugin.deliverOutcome((Function1) this.target, result);
				return ;
			}
			case 28: {
				IntentCompleter.complete((Intent) this.target);
				return ;
			}
			default: {
				((PendingCompletion) this.target).completion.trySetResult(null);
				return ;
			}
		}
	}
}
