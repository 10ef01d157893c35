/*
 * Stand-in for the Kaltura ExoPlayer fork's Allocator (the fork is not served here): ExoPlayer
 * 2.19's Allocator under the fork's name.
 */
package com.kaltura.android.exoplayer2.upstream;

public interface Allocator extends com.google.android.exoplayer2.upstream.Allocator {
}
