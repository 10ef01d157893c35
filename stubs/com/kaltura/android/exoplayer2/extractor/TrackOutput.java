/*
 * Stand-in for the Kaltura ExoPlayer fork's TrackOutput (the fork is not served here): ExoPlayer
 * 2.19's TrackOutput over the fork's types.
 */
package com.kaltura.android.exoplayer2.extractor;

import com.kaltura.android.exoplayer2.Format;
import com.kaltura.android.exoplayer2.upstream.DataReader;
import com.kaltura.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public interface TrackOutput {
    void format(Format format);

    /**
     * No shorter default overloads here; ExoPlayer's adds ones passing the main sample-data part.
     */
    int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart)
            throws IOException;

    void sampleData(ParsableByteArray data, int length, int sampleDataPart);

    void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData);

    /** Carries ExoPlayer 2.19's TrackOutput.CryptoData, which is final. */
    final class CryptoData {
        public final com.google.android.exoplayer2.extractor.TrackOutput.CryptoData served;

        public CryptoData(com.google.android.exoplayer2.extractor.TrackOutput.CryptoData served) {
            this.served = served;
        }
    }
}
