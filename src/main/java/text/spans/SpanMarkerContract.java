package text.spans;

/**
 * Common type of the marker objects set as spans on text, so they can be found with
 * getSpans(start, end, SpanMarkerContract.class).
 */
public interface SpanMarkerContract {
}
