/*
 * Stand-in for the Kaltura ExoPlayer fork's Assertions (the fork is not served here): hands on to
 * ExoPlayer 2.19's Assertions.
 */
package com.kaltura.android.exoplayer2.util;

public final class Assertions {
    public static void checkArgument(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(expression);
    }
}
