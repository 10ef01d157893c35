/*
 * Stand-in for the Kaltura ExoPlayer fork's SimpleSubtitleDecoder (the fork is not served here): a
 * named decoder that turns a whole subtitle file into a {@link Subtitle}. ExoPlayer 2.19's class
 * can't be its base, as its decode returns ExoPlayer's own Subtitle type.
 */
package com.kaltura.android.exoplayer2.text;

/**
 * No buffer queue; ExoPlayer's feeds decode from queued input buffers.
 */
public abstract class SimpleSubtitleDecoder {
    private final String name;

    protected SimpleSubtitleDecoder(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    protected abstract Subtitle decode(byte[] data, int length, boolean reset)
            throws SubtitleDecoderException;
}
