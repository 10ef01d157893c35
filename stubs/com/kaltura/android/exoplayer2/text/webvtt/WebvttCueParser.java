/*
 * Stand-in for the Kaltura ExoPlayer fork's WebvttCueParser (the fork is not served here): hands on
 * to ExoPlayer 2.19's WebvttCueParser.
 */
package com.kaltura.android.exoplayer2.text.webvtt;

import com.kaltura.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.List;

public final class WebvttCueParser {
    /** Parses the cue block at the data's position; null when it holds no cue header. */
    public static WebvttCueInfo parseCue(ParsableByteArray webvttData, List<WebvttCssStyle> styles) {
        List<com.google.android.exoplayer2.text.webvtt.WebvttCssStyle> served = new ArrayList<>();
        for (WebvttCssStyle style : styles) {
            served.add(style.served);
        }
        com.google.android.exoplayer2.text.webvtt.WebvttCueInfo cueInfo =
                com.google.android.exoplayer2.text.webvtt.WebvttCueParser.parseCue(webvttData.served, served);
        return cueInfo == null ? null : new WebvttCueInfo(cueInfo);
    }
}
