/*
 * Stand-in for the Kaltura ExoPlayer fork's Format (the fork is not served here): carries ExoPlayer
 * 2.19's Format, which is final, to the stand-ins that hand it on.
 */
package com.kaltura.android.exoplayer2;

public final class Format {
    public final com.google.android.exoplayer2.Format served;

    public Format(com.google.android.exoplayer2.Format served) {
        this.served = served;
    }
}
