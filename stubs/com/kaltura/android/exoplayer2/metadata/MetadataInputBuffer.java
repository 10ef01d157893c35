/*
 * Stand-in for the Kaltura ExoPlayer fork's MetadataInputBuffer (the fork is not served here): an
 * ExoPlayer 2.19 DecoderInputBuffer, as its MetadataInputBuffer is.
 */
package com.kaltura.android.exoplayer2.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/**
 * Lacks ExoPlayer's subsampleOffsetUs field.
 */
public final class MetadataInputBuffer extends DecoderInputBuffer {
    public MetadataInputBuffer() {
        super(DecoderInputBuffer.BUFFER_REPLACEMENT_MODE_NORMAL);
    }
}
