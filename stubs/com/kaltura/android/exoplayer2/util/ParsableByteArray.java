/*
 * Stand-in for the Kaltura ExoPlayer fork's ParsableByteArray (the fork is not served here): hands
 * on to an ExoPlayer 2.19 ParsableByteArray, which is final, carried for the stand-ins that read it.
 */
package com.kaltura.android.exoplayer2.util;

/**
 * Passes on only four calls; ExoPlayer's class has many more readers.
 */
public final class ParsableByteArray {
    public final com.google.android.exoplayer2.util.ParsableByteArray served =
            new com.google.android.exoplayer2.util.ParsableByteArray();

    public void reset(byte[] data, int limit) {
        served.reset(data, limit);
    }

    public int getPosition() {
        return served.getPosition();
    }

    public void setPosition(int position) {
        served.setPosition(position);
    }

    public String readLine() {
        return served.readLine();
    }
}
