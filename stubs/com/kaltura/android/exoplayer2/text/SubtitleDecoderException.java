/*
 * Stand-in for the Kaltura ExoPlayer fork's SubtitleDecoderException (the fork is not served
 * here): ExoPlayer 2.19's SubtitleDecoderException under the fork's name.
 */
package com.kaltura.android.exoplayer2.text;

/**
 * No (message, cause) constructor, unlike ExoPlayer's.
 */
public class SubtitleDecoderException extends com.google.android.exoplayer2.text.SubtitleDecoderException {
    public SubtitleDecoderException(String message) {
        super(message);
    }

    public SubtitleDecoderException(Throwable cause) {
        super(cause);
    }
}
