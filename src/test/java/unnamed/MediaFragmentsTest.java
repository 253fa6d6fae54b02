/*
 * Robolectric unit tests for media playback pieces: manifest period timing and stream-key
 * filtering, immutable playback periods, chunk sequence numbers, a silence source, caption tracks
 * fed from user data, and two dispatcher classes whose constructor byte tag selects the role an
 * instance plays. Small builders make manifests, formats, cue lists and user-data buffers with
 * only the fields the assertions read.
 */
package unnamed;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import io.flutter.embedding.android.KeyboardManager;
import io.flutter.embedding.engine.systemchannels.KeyEventChannel;
import java.nio.ByteBuffer;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaFragmentsTest {
	/**
	 * Long.MIN_VALUE + 1, the value the assertions treat as an unknown duration.
	 */
	static final long UNSET = -9223372036854775807L;

	static ManifestPeriod period(String id, long startMs, Object... reps) {
		return new ManifestPeriod(id, startMs, List.of(new AdaptationGroup(7, 1, List.of(reps), null, null, null)), null);
	}

	static StreamManifest manifest(long durationMs, ArrayList periods) {
		return new StreamManifest(0, durationMs, 0, false, 0, 0, 0, 0, null, null, null, null, periods);
	}

	static TrackFormat format(String id, String mime, String codecs) {
		TrackFormatBuilder b = new TrackFormatBuilder();
		b.id = id;
		b.sampleMimeType = mime;
		b.codecs = codecs;
		return new TrackFormat(b);
	}

	static TimedCues cues(long startUs) {
		return new TimedCues(List.of("cue"), startUs, 100);
	}

	/**
	 * A 4-byte start code, a 4-byte identifier, the type byte 3 and the 9 cc bytes fill exactly 18
	 * bytes.
	 */
	static ParsableBuffer userData(int identifier, byte[] cc) {
		return new ParsableBuffer(ByteBuffer.allocate(18).putInt(0x1B2).putInt(identifier).put((byte) 3).put(cc).array());
	}

	@Test
	public void manifestPeriodDurationsAndStreamKeys() {
		Object r0 = new MediaRepresentation();
		ArrayList periods = new ArrayList(List.of(period("a", 0, r0), period("b", 10000, r0), period("c", 30000, new MediaRepresentation(), r0)));
		StreamManifest m = manifest(60000, periods);
		// Periods start at 0, 10000 and 30000 ms in a 60000 ms manifest: period 1 lasts 30000 -
		// 10000 = 20000 ms, and the last runs to the total, 60000 - 30000 = 30000 ms, or 30000000
		// µs.
		assertEquals(20000, m.getPeriodDurationMs(1));
		assertEquals(30000000, m.getPeriodDurationUs(2));
		// Unsorted keys; period "b" is dropped, so "c" starts 20000 ms earlier.
		StreamManifest f = (StreamManifest) m.withStreamKeys(List.of(new TrackKey(2, 0, 1), new TrackKey(0, 0, 0)));
		// Dropping b's 20000 ms leaves 40000 ms, and key (2, 0, 1) keeps only representation 1 of
		// c, which is r0.
		assertEquals(40000, f.durationMs);
		assertEquals(10000, f.getPeriod(1).startMs);
		assertEquals(List.of(r0), ((AdaptationGroup) f.getPeriod(1).adaptationSets.get(0)).representations);
		// An unknown total duration stays unknown.
		StreamManifest open = manifest(UNSET, periods);
		assertEquals(UNSET, open.getPeriodDurationUs(2));
		assertEquals(UNSET, ((StreamManifest) open.withStreamKeys(List.of(new TrackKey(0, 0, 0)))).durationMs);
	}

	@Test
	public void playbackPeriodChunkAndSilenceSource() {
		PeriodIdentifier id = new PeriodIdentifier("p", 1);
		PlaybackPeriod p = new PlaybackPeriod(id, 0, 500, 1000, 0, false, true, true, true);
		// An unchanged start position returns the same instance.
		assertSame(p, p.withStartPositionUs(0));
		PlaybackPeriod moved = p.withStartPositionUs(100).withEndPositionUs(900);
		PlaybackPeriod same = new PlaybackPeriod(new PeriodIdentifier("p", 1), 100, 900, 1000, 0, false, true, true, true);
		// Equality and hash go by value, including a separate but equal PeriodIdentifier.
		assertEquals(same, moved);
		assertEquals(same.hashCode(), moved.hashCode());
		assertThrows(IllegalArgumentException.class, () -> new PlaybackPeriod(id, 0, 0, 0, 0, false, false, false, true));

		TrackFormat f = format(null, "audio/raw", null);
		// The next sequence number is the last argument plus one, 4 giving 5, while -1 passes
		// through; a null format throws at construction.
		assertEquals(5, new TrackedChunk(null, null, f, 0, null, 0, 1, 4) {}.nextSequenceNumber());
		assertEquals(-1, new TrackedChunk(null, null, f, 0, null, 0, 1, -1) {}.nextSequenceNumber());
		assertThrows(NullPointerException.class, () -> new TrackedChunk(null, null, null, 0, null, 0, 1, 4) {});

		MediaEntry item = SilenceMediaSource.SILENT_MEDIA_SOURCE;
		assertEquals("SilenceMediaSource", item.mediaId);
		assertEquals("audio/raw", item.localConfig.mimeType);
		SilenceMediaSource source = new SilenceMediaSource(2000000, item);
		source.prepareSourceInternal(null);
		assertEquals(2000000, source.timeline.windowDurationUs);
		assertSame(item, source.timeline.mediaItem);
		// Two seconds, 2000000 µs, becomes both the window duration and the period duration.
		assertEquals(2000000, ((SilencePeriod) source.createPeriod(null, null, 0)).durationUs);
		source.setMediaItem(null);
		assertNull(source.getMediaItem());
		assertThrows(IllegalArgumentException.class, () -> new SilenceMediaSource(-1, item));
	}

	@Test
	public void captionTracksAndCcData() {
		List<TrackFormat> formats = List.of(format("cc1", "application/cea-608", null), format(null, "application/cea-708", null));
		ExtractorOutput out = (id, type) -> new SampleOutput();
		CaptionTrackFactory sei = new CaptionTrackFactory(formats, (byte) 0);
		sei.createCaptionTracks(out, new TrackIdGenerator(10, 2));
		// With tag 0 the explicit id cc1 is kept and the unnamed 708 track gets 12, the
		// generator's second value; with tag 1 the first track gets the generated 10 instead of
		// cc1.
		assertEquals("cc1", sei.tracks[0].format.id);
		assertEquals("12", sei.tracks[1].format.id);
		CaptionTrackFactory user = new CaptionTrackFactory(formats, (byte) 1);
		user.createCaptionTracks(out, new TrackIdGenerator(10, 2));
		assertEquals("10", user.tracks[0].format.id);

		// cc_data: process flag and cc_count 2, em_data, two constructs, marker byte.
		byte[] cc = {0x42, (byte) 0xFF, (byte) 0xFC, 0x14, 0x2C, (byte) 0xFD, (byte) 0x80, (byte) 0x80, (byte) 0xFF};
		user.consumeCaptionData(5000, userData(0x47413934, cc));
		for (SampleOutput track : user.tracks) {
			assertEquals(List.of(5000L), track.sampleTimesUs);
			// Each sample is cc bytes 2 to 7, the two 3-byte constructs, without the flag, em_data
			// and marker bytes.
			assertArrayEquals(Arrays.copyOfRange(cc, 2, 8), track.samples.get(0));
		}
		ParsableBuffer noHeader = userData(0x47413935, cc);
		user.consumeCaptionData(6000, noHeader);
		// Nine header bytes are consumed, leaving the nine cc bytes unread, and no sample is
		// added.
		assertEquals(9, noHeader.bytesLeft());
		assertEquals(1, user.tracks[0].samples.size());

		CaptionTrackFactory vtt = new CaptionTrackFactory(List.of(format(null, "text/vtt", null)), (byte) 1);
		assertThrows(IllegalArgumentException.class, () -> vtt.createCaptionTracks(out, new TrackIdGenerator(1, 1)));
	}

	@Test
	public void dispatchHandlerMediaRoles() throws Exception {
		DispatchHandler flac = new DispatchHandler(new StreamMetadata(44100, 1000000), (byte) 0);
		// At 44100 Hz, 500000 µs is sample 22050; 60 s would be 2646000, clamped to 999999, one
		// below the second constructor value.
		assertEquals(22050, flac.toTargetTime(500000));
		assertEquals(999999, flac.toTargetTime(60000000));

		DispatchHandler dv = new DispatchHandler(format(null, "video/dolby-vision", "dvhe.05.06"), (byte) 0);
		assertEquals(1, dv.rankCodec(new CodecInfo("OMX.dv", "video/dolby-vision", "dvhe.05.06")));
		// A dvhe codec string ranks Dolby Vision and HEVC decoders 1 and AVC 0; without the codec
		// string the rank is 0.
		assertEquals(1, dv.rankCodec(new CodecInfo("c2.hevc", "video/hevc", "dvhe.05.06")));
		assertEquals(0, dv.rankCodec(new CodecInfo("c2.avc", "video/avc", "dvhe.05.06")));
		assertEquals(0, dv.rankCodec(new CodecInfo("OMX.dv", "video/dolby-vision")));

		SampleOutput output = new SampleOutput();
		SubtitleSampleWriter writer = new SubtitleSampleWriter(output);
		writer.seekTimeUs = 1000;
		DispatchHandler sink = new DispatchHandler(writer, (byte) 24);
		sink.accept(cues(500));
		sink.accept(cues(2000));
		// Both cue lists reach the writer, but only the one after seekTimeUs is written to the
		// output, sharing its data array.
		assertEquals(2, writer.samples.size());
		assertEquals(List.of(2000L), output.sampleTimesUs);
		assertSame(writer.samples.get(1).data, output.samples.get(0));
		List<TimedCues> written = new ArrayList<>();
		new DispatchHandler((CueOutput) written::add, (byte) 0).accept(cues(0));
		assertEquals(1, written.size());

		var context = RuntimeEnvironment.getApplication();
		PlayerComponentListener video = new PlayerComponentListener(null);
		RendererConfig config = new RendererConfig(context);
		MediaRenderer[] renderers = new DispatchHandler(config, (byte) 0).createRenderers(null, video, null, null, null);
		// The first of five renderers takes the video listener, and the fifth holds the same
		// config.
		assertEquals(5, renderers.length);
		assertSame(video, renderers[0].listener);
		assertSame(config, ((ExtraRenderer) renderers[4]).config);

		MetricsCollector metrics = new MetricsCollector();
		LoadData load = new LoadData();
		load.dataType = 4;
		new DispatchHandler(null, null, load, null, false).invoke(metrics);
		DecoderStats stats = new DecoderStats();
		stats.droppedBuffers = 2;
		new DispatchHandler(stats, (byte) 4).invoke(metrics);
		PlaybackError error = new PlaybackError();
		new DispatchHandler(error, (byte) 5).invoke(metrics);
		// Each tagged handler copies one value into the collector: data type 4, 2 dropped buffers,
		// the error itself.
		assertEquals(4, metrics.ioErrorType);
		assertEquals(2, metrics.droppedFrames);
		assertSame(error, metrics.pendingError);
		List<Object> seen = new ArrayList<>();
		PlayerEventListener listener = new PlayerEventListener() {
			public void onMediaDetailsChanged(MediaDetails d) { seen.add(d); }
			public void onPlaylistDetailsChanged(PlaylistDetails d) { seen.add(d); }
		};
		PlayerCore core = new PlayerCore();
		core.mediaDetails = new MediaDetails();
		List<Object> targets = Arrays.asList(new MediaDetails(), new PlayerComponentListener(core), new PlaylistDetails());
		byte[] tags = {9, 12, 0};
		for (int i = 0; i < 3; i++) {
			new DispatchHandler(targets.get(i), tags[i]).invoke(listener);
		}
		// Tag 12 forwards the core's current MediaDetails, not the listener object, so the
		// expected list swaps it in.
		targets.set(1, core.mediaDetails);
		assertEquals(targets, seen);

		boolean[] handled = {false};
		new DispatchHandler((KeyboardManager.Responder.OnKeyEventHandledCallback) h -> handled[0] = h, (byte) 0).onFrameworkResponse(true);
		assertTrue(handled[0]);
		new DispatchHandler((KeyEventChannel.EventResponseHandler) h -> handled[0] = h, (byte) 0).reply(new JSONObject().put("handled", false));
		assertFalse(handled[0]);
		DispatchHandler visitor = new DispatchHandler(new Class[] {TextView.class}, (byte) 0);
		assertTrue(visitor.run(new TextView(context)));
		assertFalse(visitor.run(new View(context)));
	}

	@Test
	public void modalDispatcherRanksAppliesAndMatchesFrames() {
		ModalDispatcher raw = new ModalDispatcher((byte) 4), other = new ModalDispatcher((byte) 0);
		// Tag 4 ranks the two platform raw decoders 1 and the vendor one 0.
		assertEquals(1, raw.rankCodec(new CodecInfo("OMX.google.raw", "audio/raw")));
		assertEquals(1, raw.rankCodec(new CodecInfo("c2.android.raw", "audio/raw")));
		assertEquals(0, raw.rankCodec(new CodecInfo("OMX.MTK.AUDIO.DECODER.RAW", "audio/raw")));
		assertEquals(1, other.rankCodec(new CodecInfo("OMX.google.raw", "audio/raw")));
		Pair pair = new Pair("k", "v");
		// Tags 6 and 7 pick a pair's first and second value; tag 0 returns a MappedValue unchanged
		// and throws ClassCastException otherwise.
		assertEquals("k", new ModalDispatcher((byte) 6).apply(pair));
		assertEquals("v", new ModalDispatcher((byte) 7).apply(pair));
		MappedValue value = new MappedValue();
		assertSame(value, other.apply(value));
		assertThrows(ClassCastException.class, () -> other.apply(pair));
		// The first argument selects which box name matches: 3 accepts COMM, 2 accepts MLL
		// followed by a zero.
		assertTrue(other.isMetadataBox(3, 'C', 'O', 'M', 'M'));
		assertTrue(other.isMetadataBox(2, 'M', 'L', 'L', 0));
		assertFalse(other.isMetadataBox(3, 'M', 'L', 'L', 0));
	}
}
