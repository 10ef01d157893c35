/*
 * Stand-in for the Kaltura ExoPlayer fork's ParserException (the fork is not served here): ExoPlayer
 * 2.19's ParserException, raised under this name by the stand-ins that hand on to ExoPlayer.
 */
package com.kaltura.android.exoplayer2;

public class ParserException extends com.google.android.exoplayer2.ParserException {
    public ParserException(com.google.android.exoplayer2.ParserException cause) {
        super(cause.getMessage(), cause, cause.contentIsMalformed, cause.dataType);
    }
}
