package text.spans;

import android.text.Spannable;

/**
 * Sets a span on a {@link Spannable}, first removing spans of the same class
 * that cover exactly the same range with the same flags.
 */
public final class SpanUtils {

    /**
     * Spans of the same class over the same range with the same flags are removed first, so
     * repeated calls never stack duplicates. Spans that only overlap, or that differ in flags, are
     * kept.
     */
    public static void replaceSpan(Spannable target, Object span, int start, int end, int flags) {
        for (Object existing : target.getSpans(start, end, span.getClass())) {
            if (target.getSpanStart(existing) == start
                    && target.getSpanEnd(existing) == end
                    && target.getSpanFlags(existing) == flags) {
                target.removeSpan(existing);
            }
        }
        // The new span is set after the removal loop, so it is never among the spans removed.
        target.setSpan(span, start, end, flags);
    }
}
