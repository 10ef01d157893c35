/*
 * Stand-in for the Kaltura ExoPlayer fork's CssParser (the fork is not served here): hands on to
 * ExoPlayer 2.19's WebvttCssParser, which that library keeps package-private.
 */
package com.kaltura.android.exoplayer2.text.webvtt;

import com.kaltura.android.exoplayer2.util.ParsableByteArray;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class CssParser {
    /** Parses the style block at the data's position, up to its empty line, into its rules. */
    public List<WebvttCssStyle> parseBlock(ParsableByteArray input) {
        List<WebvttCssStyle> styles = new ArrayList<>();
        try {
            Class<?> type = Class.forName("com.google.android.exoplayer2.text.webvtt.WebvttCssParser");
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Method parseBlock = type.getMethod("parseBlock", com.google.android.exoplayer2.util.ParsableByteArray.class);
            parseBlock.setAccessible(true);
            for (Object style : (List<?>) parseBlock.invoke(constructor.newInstance(), input.served)) {
                styles.add(new WebvttCssStyle((com.google.android.exoplayer2.text.webvtt.WebvttCssStyle) style));
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become IllegalStateException, a path the library class, parsing
            // directly, does not have.
            throw new IllegalStateException(e);
        }
        return styles;
    }
}
