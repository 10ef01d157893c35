/*
 * Holds decoded WebVTT cues and answers the player's time queries. The constructor records each
 * cue's start and end in an interleaved array for testing which cues are active, plus a sorted
 * copy for event lookup. getCues returns the active cues, giving stacked line positions to those
 * whose line is -3.4028235E38F.
 */
package app.webvtt;

import com.kaltura.android.exoplayer2.text.webvtt.WebvttCueInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.kaltura.android.exoplayer2.text.Cue;
import com.kaltura.android.exoplayer2.text.Subtitle;

import com.kaltura.android.exoplayer2.util.Assertions;
import com.kaltura.android.exoplayer2.util.Util;

/**
 * A representation of a WebVTT subtitle.
 */
public final class WebvttSubtitle implements Subtitle {

    private final List<WebvttCueInfo> cues;
    private final long[] cueStartTimes;
    private final long[] sortedTimes;

    public WebvttSubtitle(List<WebvttCueInfo> cues) {
        this.cues = Collections.unmodifiableList(new ArrayList<>(cues));
        // Entry 2i is cue i's start and 2i+1 its end: cues 0–2000 and 1000–3000 give [0, 2000,
        // 1000, 3000] and a sorted copy [0, 1000, 2000, 3000].
        cueStartTimes = new long[cues.size() * 2];
        for (int cueIndex = 0; cueIndex < cues.size(); cueIndex++) {
            WebvttCueInfo cue = cues.get(cueIndex);
            int arrayIndex = cueIndex * 2;
            cueStartTimes[arrayIndex] = cue.startTime;
            cueStartTimes[arrayIndex + 1] = cue.endTime;
        }
        sortedTimes = Arrays.copyOf(cueStartTimes, cueStartTimes.length);
        Arrays.sort(sortedTimes);
    }

    private static int compareByStart(WebvttCueInfo first, WebvttCueInfo second) {
        return Long.compare(first.startTime, second.startTime);
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        ArrayList<Cue> firstPassList = new ArrayList<>();
        ArrayList<WebvttCueInfo> secondPassList = new ArrayList<>();
        for (int i = 0; i < this.cues.size(); i++) {
            // A cue is active from its start, inclusive, to its end, exclusive.
            if (cueStartTimes[2 * i] <= timeUs && timeUs < cueStartTimes[(2 * i) + 1]) {
                WebvttCueInfo cue = cues.get(i);
                // We want [-1 - N]. N being the number of cues that doesn't have an automatic line.
                float line = cue.cue.line;
                if (line == -3.4028235E38F) {
                    secondPassList.add(cue);
                } else {
                    firstPassList.add(cue.cue);
                }
            }
        }

        // Sorting is stable, so cues starting together keep their list order; with starts 500 and
        // 200, the 200 cue gets line -1 and the 500 cue -2, both after every cue with its own
        // line.
        Collections.sort(secondPassList, (WebvttCueInfo first, WebvttCueInfo second) -> compareByStart(first, second));

        for (int i = 0; i < secondPassList.size(); i++) {
            firstPassList.add(secondPassList.get(i).cue.buildUpon().setLine(-1 - i, 1).build());
        }

        return firstPassList;
    }

    @Override
    public long getEventTime(int index) {
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < sortedTimes.length);
        return sortedTimes[index];
    }

    @Override
    public int getEventTimeCount() {
        // Each cue contributes two times and equal times are not merged, so the count is twice the
        // number of cues.
        return sortedTimes.length;

    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Finds the first time strictly greater than timeUs: with [0, 1000, 2000, 3000], 1000
        // gives index 2 and 3000 gives the length, reported as -1.
        int index = Util.binarySearchCeil(sortedTimes, timeUs, false, false);
        return index < sortedTimes.length ? index : -1;
    }

    public List<WebvttCueInfo> getCues() {
        return this.cues;
    }
}
