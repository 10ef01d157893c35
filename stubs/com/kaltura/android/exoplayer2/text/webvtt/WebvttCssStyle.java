/*
 * Stand-in for the Kaltura ExoPlayer fork's WebvttCssStyle (the fork is not served here): carries
 * ExoPlayer 2.19's WebvttCssStyle, which is final, to the cue parser.
 */
package com.kaltura.android.exoplayer2.text.webvtt;

public final class WebvttCssStyle {
    public final com.google.android.exoplayer2.text.webvtt.WebvttCssStyle served;

    public WebvttCssStyle(com.google.android.exoplayer2.text.webvtt.WebvttCssStyle served) {
        this.served = served;
    }
}
