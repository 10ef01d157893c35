/*
 * Stand-in for the Kaltura ExoPlayer fork's DataReader (the fork is not served here): ExoPlayer
 * 2.19's DataReader under the fork's name.
 */
package com.kaltura.android.exoplayer2.upstream;

public interface DataReader extends com.google.android.exoplayer2.upstream.DataReader {
}
