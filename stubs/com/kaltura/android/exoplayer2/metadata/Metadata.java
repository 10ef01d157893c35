/*
 * Stand-in for the Kaltura ExoPlayer fork's Metadata (the fork is not served here): the entries
 * that a metadata decoder stand-in took from ExoPlayer 2.19's Metadata, in the fork's types.
 */
package com.kaltura.android.exoplayer2.metadata;

/**
 * No length(), unlike ExoPlayer's Metadata.
 */
public final class Metadata {
    /** One entry of the metadata. */
    public interface Entry {
    }

    private final Entry[] entries;

    public Metadata(Entry... entries) {
        this.entries = entries;
    }

    public Entry get(int index) {
        return entries[index];
    }
}
