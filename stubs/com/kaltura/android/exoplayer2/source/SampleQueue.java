/*
 * Stand-in for the Kaltura ExoPlayer fork's SampleQueue (the fork is not served here): ExoPlayer
 * 2.19's SampleQueue, taking the fork's types where the app hands them in.
 */
package com.kaltura.android.exoplayer2.source;

import com.kaltura.android.exoplayer2.Format;
import com.kaltura.android.exoplayer2.FormatHolder;
import com.kaltura.android.exoplayer2.extractor.TrackOutput;
import com.kaltura.android.exoplayer2.metadata.MetadataInputBuffer;
import com.kaltura.android.exoplayer2.upstream.Allocator;
import com.kaltura.android.exoplayer2.util.ParsableByteArray;

public class SampleQueue extends com.google.android.exoplayer2.source.SampleQueue {
    protected SampleQueue(Allocator allocator) {
        // No DRM here; ExoPlayer's constructor also takes a DRM session manager and event
        // dispatcher.
        super(allocator, null, null);
    }

    public static SampleQueue createWithoutDrm(Allocator allocator) {
        return new SampleQueue(allocator);
    }

    public void format(Format format) {
        format(format.served);
    }

    public int read(FormatHolder formatHolder, MetadataInputBuffer buffer, int readFlags, boolean loadingFinished) {
        return read(formatHolder.served, buffer, readFlags, loadingFinished);
    }

    public void sampleData(ParsableByteArray data, int length) {
        sampleData(data.served, length);
    }

    public void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData == null ? null : cryptoData.served);
    }
}
