/*
 * Stand-in for the Kaltura ExoPlayer fork's WebvttParserUtil (the fork is not served here): hands
 * on to ExoPlayer 2.19's WebvttParserUtil.
 */
package com.kaltura.android.exoplayer2.text.webvtt;

import com.kaltura.android.exoplayer2.ParserException;
import com.kaltura.android.exoplayer2.util.ParsableByteArray;

public final class WebvttParserUtil {
    /** Reads the "WEBVTT" header line; throws when the data does not start with one. */
    public static void validateWebvttHeaderLine(ParsableByteArray input) throws ParserException {
        try {
            com.google.android.exoplayer2.text.webvtt.WebvttParserUtil.validateWebvttHeaderLine(input.served);
        } catch (com.google.android.exoplayer2.ParserException e) {
            throw new ParserException(e);
        }
    }
}
