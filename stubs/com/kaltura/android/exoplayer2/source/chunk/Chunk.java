/*
 * Stand-in for the Kaltura ExoPlayer fork's Chunk (the fork is not served here): ExoPlayer 2.19's
 * Chunk under the fork's name.
 */
package com.kaltura.android.exoplayer2.source.chunk;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.kaltura.android.exoplayer2.Format;

public abstract class Chunk extends com.google.android.exoplayer2.source.chunk.Chunk {
    protected Chunk(DataSource dataSource, DataSpec dataSpec, int type, Format trackFormat,
            int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs) {
        super(dataSource, dataSpec, type, trackFormat.served, trackSelectionReason, trackSelectionData,
                startTimeUs, endTimeUs);
    }
}
