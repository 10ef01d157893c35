/*
 * Stand-in for the Kaltura ExoPlayer fork's EventMessageDecoder (the fork is not served here): hands
 * the buffer's data on to ExoPlayer 2.19's EventMessageDecoder, which is final.
 */
package com.kaltura.android.exoplayer2.metadata.emsg;

import com.google.android.exoplayer2.C;
import com.kaltura.android.exoplayer2.metadata.Metadata;
import com.kaltura.android.exoplayer2.metadata.MetadataInputBuffer;

public final class EventMessageDecoder {
    private final com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder served =
            new com.google.android.exoplayer2.metadata.emsg.EventMessageDecoder();

    /** The buffer's emsg box as metadata; null for a decode-only buffer. */
    public Metadata decode(MetadataInputBuffer inputBuffer) {
        com.google.android.exoplayer2.metadata.MetadataInputBuffer buffer =
                new com.google.android.exoplayer2.metadata.MetadataInputBuffer();
        // Only data, timeUs and the decode-only flag are copied; other flags and fields never
        // reach ExoPlayer's decoder.
        buffer.data = inputBuffer.data;
        buffer.timeUs = inputBuffer.timeUs;
        if (inputBuffer.isDecodeOnly()) {
            buffer.addFlag(C.BUFFER_FLAG_DECODE_ONLY);
        }
        com.google.android.exoplayer2.metadata.Metadata metadata = served.decode(buffer);
        if (metadata == null) {
            return null;
        }
        EventMessage[] entries = new EventMessage[metadata.length()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = new EventMessage((com.google.android.exoplayer2.metadata.emsg.EventMessage) metadata.get(i));
        }
        return new Metadata(entries);
    }
}
