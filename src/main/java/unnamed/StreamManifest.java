/*
 * Immutable stream manifest holding timing values, a source Uri, load details and an ordered list
 * of ManifestPeriod entries. A period's length is derived from the next period's start, or from
 * the overall duration for the last period. withStreamKeys builds a trimmed copy that keeps only
 * the selected representations. It drops periods with no selection and pulls later start times
 * back by the removed lengths.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class StreamManifest implements StreamKeyFilterable {
    public final long availabilityStartTimeMs;
    /**
     * Durations are differences of consecutive startMs values, so entries must be in start order
     * to give non-negative lengths; the list is stored as passed in, not copied.
     */
    public final List periods;
    public final Uri uri;
    public final LoadInfo loadInfo;
    public final ManifestLoadInfo manifestLoadInfo;
    public final long durationMs;
    public final long minBufferTimeUs;
    public final long minUpdatePeriodMs;
    public final long timeShiftBufferDepthMs;
    public final long suggestedPresentationDelayMs;
    public final long publishTimeMs;
    public final boolean dynamic;
    public final UtcTiming utcTiming;

    public StreamManifest(long availabilityStartTimeMs, long durationMs, long minBufferTimeUs, boolean dynamic, long minUpdatePeriodMs, long timeShiftBufferDepthMs, long suggestedPresentationDelayMs, long publishTimeMs, UtcTiming utcTiming, ManifestLoadInfo manifestLoadInfo, LoadInfo loadInfo, Uri uri, ArrayList periods) {
        this.availabilityStartTimeMs = availabilityStartTimeMs;
        this.durationMs = durationMs;
        this.minBufferTimeUs = minBufferTimeUs;
        this.dynamic = dynamic;
        this.minUpdatePeriodMs = minUpdatePeriodMs;
        this.timeShiftBufferDepthMs = timeShiftBufferDepthMs;
        this.suggestedPresentationDelayMs = suggestedPresentationDelayMs;
        this.publishTimeMs = publishTimeMs;
        this.utcTiming = utcTiming;
        this.manifestLoadInfo = manifestLoadInfo;
        this.loadInfo = loadInfo;
        this.uri = uri;
        this.periods = periods;
    }

    public final ManifestPeriod getPeriod(int i) {
        return (ManifestPeriod) this.periods.get(i);
    }

    public final long getPeriodDurationMs(int i) {
        long endMs;
        long startMs;
        List list = this.periods;
        // E.g. starts of 0, 10000 and 25000 with durationMs 40000 give lengths of 10000, 15000 and
        // 15000 for indexes 0, 1 and 2.
        if (i != list.size() - 1) {
            endMs = ((ManifestPeriod) list.get(i + 1)).startMs;
            startMs = ((ManifestPeriod) list.get(i)).startMs;
        } else {
            endMs = this.durationMs;
            // The last period's length is unknown when the manifest duration is the sentinel
            // -9223372036854775807, which is returned unchanged.
            if (endMs == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            startMs = ((ManifestPeriod) list.get(i)).startMs;
        }
        return endMs - startMs;
    }

    public final long getPeriodDurationUs(int i) {
        return PlatformUtil.msToUs(getPeriodDurationMs(i));
    }

    @Override
    public final Object withStreamKeys(List streamKeys) {
        LinkedList keys = new LinkedList(streamKeys);
        // Sorting must place keys of the same period and group next to each other, since the loops
        // below group runs of adjacent keys.
        Collections.sort(keys);
        // The appended key ends the last group of the sorted keys.
        keys.add(new TrackKey());
        ArrayList keptPeriods = new ArrayList();
        long removedDurationMs = 0;
        int i = 0;
        long unknownDurationMs;
        while (true) {
            int size = this.periods.size();
            unknownDurationMs = -9223372036854775807L;
            if (i >= size) {
                break;
            }
            // Periods with no key are dropped, and their known lengths add to removedDurationMs.
            if (((TrackKey) keys.peek()).periodIndex == i) {
                ManifestPeriod period = getPeriod(i);
                List adaptationSets = period.adaptationSets;
                TrackKey key = (TrackKey) keys.poll();
                int periodIndex = key.periodIndex;
                ArrayList keptGroups = new ArrayList();
                while (true) {
                    int groupIndex = key.groupIndex;
                    AdaptationGroup group = (AdaptationGroup) adaptationSets.get(groupIndex);
                    List representations = group.representations;
                    ArrayList keptRepresentations = new ArrayList();
                    do {
                        keptRepresentations.add((MediaRepresentation) representations.get(key.trackIndex));
                        // Each key takes one representation by trackIndex, so a duplicate key adds
                        // the same representation twice.
                        key = (TrackKey) keys.poll();
                    } while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);
                    keptGroups.add(new AdaptationGroup(group.id, group.type, keptRepresentations, group.roleDescriptors, group.essentialDescriptors, group.supplementalDescriptors));
                    // A key for a new group in the same period starts the next pass; a key for
                    // another period is pushed back for the outer loop.
                    if (key.periodIndex != periodIndex) {
                        keys.addFirst(key);
                        // Shifts the start back by the lengths removed before it; with the example
                        // starts and a key only in period 1, period 1 starts at 0.
                        keptPeriods.add(new ManifestPeriod(period.id, period.startMs - removedDurationMs, keptGroups, period.metadata));
                        break;
                    }
                }
            } else {
                long periodDurationMs = getPeriodDurationMs(i);
                if (periodDurationMs != -9223372036854775807L) {
                    removedDurationMs += periodDurationMs;
                }
            }
            i++;
        }
        // Continuing that example, 10000 and 15000 are removed, so the copy lasts 15000; an
        // unknown duration stays unknown.
        long keptDurationMs = this.durationMs != -9223372036854775807L ? this.durationMs - removedDurationMs : unknownDurationMs;
        return new StreamManifest(this.availabilityStartTimeMs, keptDurationMs, this.minBufferTimeUs, this.dynamic, this.minUpdatePeriodMs, this.timeShiftBufferDepthMs, this.suggestedPresentationDelayMs, this.publishTimeMs, this.utcTiming, this.manifestLoadInfo, this.loadInfo, this.uri, keptPeriods);
    }
}
