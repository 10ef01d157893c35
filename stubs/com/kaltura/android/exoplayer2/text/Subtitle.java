/*
 * Stand-in for the Kaltura ExoPlayer fork's Subtitle (the fork is not served here): ExoPlayer 2.19's
 * Subtitle interface over this package's {@link Cue}.
 */
package com.kaltura.android.exoplayer2.text;

import java.util.List;

public interface Subtitle {
    int getNextEventTimeIndex(long timeUs);

    int getEventTimeCount();

    long getEventTime(int index);

    List<Cue> getCues(long timeUs);
}
