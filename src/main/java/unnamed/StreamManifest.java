package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class StreamManifest implements StreamKeyFilterable {
    public final long availabilityStartTimeMs;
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

    /**
     * Each period's duration is the next period's start minus its own. The last period uses
     * durationMs instead. For example, starts 0 and 30000 with durationMs 90000 give 30000 and
     * 60000.
     */
    public final long getPeriodDurationMs(int i) {
        long j;
        long j2;
        List list = this.periods;
        if (i != list.size() - 1) {
            j = ((ManifestPeriod) list.get(i + 1)).startMs;
            j2 = ((ManifestPeriod) list.get(i)).startMs;
        } else {
            j = this.durationMs;
            // This value is returned unchanged, because subtracting a start from it could
            // overflow.
            if (j == -9223372036854775807L) {
                return -9223372036854775807L;
            }
            j2 = ((ManifestPeriod) list.get(i)).startMs;
        }
        return j - j2;
    }

    public final long getPeriodDurationUs(int i) {
        return PlatformUtil.msToUs(getPeriodDurationMs(i));
    }

    @Override
    public final Object withStreamKeys(List list) {
        LinkedList linkedList = new LinkedList(list);
        // The loops below consume runs of keys with the same period and group, so the keys must
        // arrive sorted.
        Collections.sort(linkedList);
        // The appended key ends the last group of the sorted keys.
        linkedList.add(new TrackKey());
        ArrayList arrayList = new ArrayList();
        long j = 0;
        int i = 0;
        long j2;
        while (true) {
            int size = this.periods.size();
            j2 = -9223372036854775807L;
            if (i >= size) {
                break;
            }
            if (((TrackKey) linkedList.peek()).periodIndex == i) {
                ManifestPeriod period = getPeriod(i);
                List list3 = period.adaptationSets;
                TrackKey key = (TrackKey) linkedList.poll();
                int periodIndex = key.periodIndex;
                ArrayList arrayList2 = new ArrayList();
                while (true) {
                    int groupIndex = key.groupIndex;
                    AdaptationGroup group = (AdaptationGroup) list3.get(groupIndex);
                    List list4 = group.representations;
                    ArrayList arrayList3 = new ArrayList();
                    do {
                        arrayList3.add((MediaRepresentation) list4.get(key.trackIndex));
                        key = (TrackKey) linkedList.poll();
                    } while (key.periodIndex == periodIndex && key.groupIndex == groupIndex);
                    arrayList2.add(new AdaptationGroup(group.id, group.type, arrayList3, group.roleDescriptors, group.essentialDescriptors, group.supplementalDescriptors));
                    if (key.periodIndex != periodIndex) {
                        // The first key of the next period is pushed back, so the outer peek sees
                        // it on a later pass.
                        linkedList.addFirst(key);
                        // The start moves earlier by the total duration of the periods dropped
                        // before it.
                        arrayList.add(new ManifestPeriod(period.id, period.startMs - j, arrayList2, period.metadata));
                        break;
                    }
                }
            } else {
                long periodDurationMs = getPeriodDurationMs(i);
                // A dropped period with unknown duration adds nothing to the offset.
                if (periodDurationMs != -9223372036854775807L) {
                    j += periodDurationMs;
                }
            }
            i++;
        }
        long j3 = this.durationMs;
        // An unknown total duration stays unknown instead of being reduced.
        long j4 = j3 != -9223372036854775807L ? j3 - j : j2;
        LoadInfo loadInfo = this.loadInfo;
        return new StreamManifest(this.availabilityStartTimeMs, j4, this.minBufferTimeUs, this.dynamic, this.minUpdatePeriodMs, this.timeShiftBufferDepthMs, this.suggestedPresentationDelayMs, this.publishTimeMs, this.utcTiming, this.manifestLoadInfo, loadInfo, this.uri, arrayList);
    }
}
