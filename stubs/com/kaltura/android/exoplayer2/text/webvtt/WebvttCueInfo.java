/*
 * Stand-in for the Kaltura ExoPlayer fork's WebvttCueInfo (the fork is not served here): ExoPlayer
 * 2.19's WebvttCueInfo, which is final, with its times also under the names startTime / endTime
 * that some of the app's files read.
 */
package com.kaltura.android.exoplayer2.text.webvtt;

import com.kaltura.android.exoplayer2.text.Cue;

public final class WebvttCueInfo {
    public final Cue cue;
    public final long startTimeUs;
    public final long endTimeUs;
    public final long startTime;
    public final long endTime;

    public WebvttCueInfo(com.google.android.exoplayer2.text.webvtt.WebvttCueInfo served) {
        cue = new Cue(served.cue);
        startTimeUs = startTime = served.startTimeUs;
        endTimeUs = endTime = served.endTimeUs;
    }
}
