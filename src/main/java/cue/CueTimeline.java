package cue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;


/**
 * Holds cues with their time ranges and a sorted list of every start and end time, so callers can
 * step through the moments where the active set of cues changes.
 */
final class CueTimeline implements x8.i_2 {
    private final List<CueEntry> entries;
    private final long[] timeRanges;
    private final long[] sortedTimes;

    public CueTimeline(List<CueEntry> list) {
        this.entries = Collections.unmodifiableList(new ArrayList(list));
        // Entry i keeps its start at 2*i and its end at 2*i+1; an empty list gives empty arrays,
        // so f() returns 0.
        this.timeRanges = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            CueEntry cueEntry = list.get(i);
            int rangeIndex = i * 2;
            long[] ranges = this.timeRanges;
            ranges[rangeIndex] = cueEntry.startTimeUs;
            ranges[rangeIndex + 1] = cueEntry.endTimeUs;
        }
        long[] ranges = this.timeRanges;
        // Sorting a copy keeps timeRanges aligned with entries. Duplicate times are kept, so cues
        // that share a boundary give repeated values.
        long[] sortedCopy = Arrays.copyOf(ranges, ranges.length);
        this.sortedTimes = sortedCopy;
        Arrays.sort(sortedCopy);
    }

    private static int compareStart(CueEntry cueEntry, CueEntry otherEntry) {
        return Long.compare(cueEntry.startTimeUs, otherEntry.startTimeUs);
    }

    @Override
    public int c(long timeUs) {
        // Returns the index of the first sorted time after timeUs, or -1 once timeUs is at or past
        // the last one.
        int index = l9.n0_2.e(this.sortedTimes, timeUs, false, false);
        if (index >= this.sortedTimes.length) {
            return -1;
        }
        return index;
    }

    @Override
    public List<x8.b_2> d(long timeUs) {
        int i = 0;
        ArrayList<x8.b_2> activeCues = new ArrayList<>();
        ArrayList<CueEntry> unpositionedEntries = new ArrayList<>();
        for (int entryIndex = 0; entryIndex < this.entries.size(); entryIndex++) {
            long[] ranges = this.timeRanges;
            int rangeIndex = entryIndex * 2;
            // The range is half-open: a cue that starts at 100 and ends at 200 is active at 100
            // but not at 200.
            if (ranges[rangeIndex] <= timeUs && timeUs < ranges[rangeIndex + 1]) {
                CueEntry cueEntry = this.entries.get(entryIndex);
                if (cueEntry.cue.g == -3.4028235E38f) {
                    unpositionedEntries.add(cueEntry);
                } else {
                    activeCues.add(cueEntry.cue);
                }
            }
        }
        // Cues without a line of their own are stacked by start time.
        Collections.sort(unpositionedEntries, (first, second) -> compareStart(first, second));
        while (i < unpositionedEntries.size()) {
            // Stacked cues get lines -1, -2, … in start order, so the earliest unpositioned cue
            // takes line -1.
            activeCues.add(unpositionedEntries.get(i).cue.c().h((-1) - i, 1).a());
            i++;
        }
        return activeCues;
    }

    @Override
    public long e(int index) {
        // The index must lie within 0 to f()-1.
        l9.a_2.a(index >= 0);
        l9.a_2.a(index < this.sortedTimes.length);
        return this.sortedTimes[index];
    }

    @Override
    public int f() {
        return this.sortedTimes.length;
    }
}
