/*
 * Serves a fixed list of WebVTT cues as a Subtitle. The constructor copies the cues, records each
 * cue's start and end times, and keeps a sorted copy of all those times as the event timeline.
 * getNextEventTimeIndex, getEventTime and getEventTimeCount read that sorted array. getCues scans
 * every cue's own range to find those active at a given time and gives the unpositioned ones
 * stacked lines.
 */
package cue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.kaltura.android.exoplayer2.text.Cue;
import com.kaltura.android.exoplayer2.text.Subtitle;
import com.kaltura.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.kaltura.android.exoplayer2.util.Assertions;
import com.kaltura.android.exoplayer2.util.Util;


final class CueTimeline implements Subtitle {
    private final List<WebvttCueInfo> entries;
    private final long[] timeRanges;
    /**
     * Holds every start and end time in ascending order, duplicates kept: entries spanning 0–2000
     * and 1000–3000 give 0, 1000, 2000, 3000.
     */
    private final long[] sortedTimes;

    public CueTimeline(List<WebvttCueInfo> list) {
        this.entries = Collections.unmodifiableList(new ArrayList(list));
        // Entry i keeps its start at 2*i and its end at 2*i+1; an empty list gives empty arrays,
        // so getEventTimeCount() returns 0.
        this.timeRanges = new long[list.size() * 2];
        for (int i = 0; i < list.size(); i++) {
            WebvttCueInfo cueEntry = list.get(i);
            int rangeIndex = i * 2;
            long[] ranges = this.timeRanges;
            ranges[rangeIndex] = cueEntry.startTimeUs;
            ranges[rangeIndex + 1] = cueEntry.endTimeUs;
        }
        long[] ranges = this.timeRanges;
        long[] sortedCopy = Arrays.copyOf(ranges, ranges.length);
        this.sortedTimes = sortedCopy;
        Arrays.sort(sortedCopy);
    }

    private static int compareStart(WebvttCueInfo cueEntry, WebvttCueInfo otherEntry) {
        return Long.compare(cueEntry.startTimeUs, otherEntry.startTimeUs);
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // With both flags false, this finds the first time strictly greater than timeUs. For times
        // 0, 1000, 2000, 3000 and timeUs 1000 it returns index 2. At or past 3000 the search
        // returns the array length, and the method answers -1.
        int index = Util.binarySearchCeil(this.sortedTimes, timeUs, false, false);
        if (index >= this.sortedTimes.length) {
            return -1;
        }
        return index;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        int i = 0;
        ArrayList<Cue> activeCues = new ArrayList<>();
        ArrayList<WebvttCueInfo> unpositionedEntries = new ArrayList<>();
        for (int entryIndex = 0; entryIndex < this.entries.size(); entryIndex++) {
            long[] ranges = this.timeRanges;
            int rangeIndex = entryIndex * 2;
            // A cue is active from its start up to but not including its end, so at exactly its
            // end time it is no longer returned.
            if (ranges[rangeIndex] <= timeUs && timeUs < ranges[rangeIndex + 1]) {
                WebvttCueInfo cueEntry = this.entries.get(entryIndex);
                if (cueEntry.cue.line == -3.4028235E38f) {
                    unpositionedEntries.add(cueEntry);
                } else {
                    activeCues.add(cueEntry.cue);
                }
            }
        }
        // Cues without a line of their own are stacked by start time.
        Collections.sort(unpositionedEntries, (first, second) -> compareStart(first, second));
        while (i < unpositionedEntries.size()) {
            // The i-th unpositioned cue by start time gets line -1 - i, so the earliest gets -1
            // and the next -2. Cues that already have a line pass through unchanged.
            activeCues.add(unpositionedEntries.get(i).cue.buildUpon().setLine((-1) - i, 1).build());
            i++;
        }
        return activeCues;
    }

    @Override
    public long getEventTime(int index) {
        // The index must lie within 0 to getEventTimeCount()-1.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < this.sortedTimes.length);
        return this.sortedTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        return this.sortedTimes.length;
    }
}
