/*
 * Stand-in for the Kaltura ExoPlayer fork's FormatHolder (the fork is not served here): carries an
 * ExoPlayer 2.19 FormatHolder, which is final, to the sample queue that fills it.
 */
package com.kaltura.android.exoplayer2;

public final class FormatHolder {
    public final com.google.android.exoplayer2.FormatHolder served =
            new com.google.android.exoplayer2.FormatHolder();
}
