/*
 * A pair of text and count held in final fields, set once by the constructor and typed as
 * SpanMarkerContract.
 */
package text.spans;

public final class TaggedValue implements SpanMarkerContract {
    public final String text;
    public final int    count;

    public TaggedValue(String text, int count) {
        this.text  = text;
        this.count = count;
    }
}
