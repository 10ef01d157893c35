/*
 * Stand-in for the Kaltura ExoPlayer fork's Util (the fork is not served here): hands on to
 * ExoPlayer 2.19's Util.
 */
package com.kaltura.android.exoplayer2.util;

import android.os.Handler;

import com.kaltura.android.exoplayer2.ParserException;

public final class Util {
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        return com.google.android.exoplayer2.util.Util.binarySearchCeil(array, value, inclusive, stayInBounds);
    }

    public static Handler createHandlerForCurrentLooper(Handler.Callback callback) {
        return com.google.android.exoplayer2.util.Util.createHandlerForCurrentLooper(callback);
    }

    public static String fromUtf8Bytes(byte[] bytes) {
        return com.google.android.exoplayer2.util.Util.fromUtf8Bytes(bytes);
    }

    /** Milliseconds since the epoch of an xs:dateTime value. */
    public static long parseXsDateTime(String value) throws ParserException {
        try {
            return com.google.android.exoplayer2.util.Util.parseXsDateTime(value);
        } catch (com.google.android.exoplayer2.ParserException e) {
            throw new ParserException(e);
        }
    }
}
