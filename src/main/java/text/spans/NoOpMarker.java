/*
 * A final marker with no members that implements SpanMarkerContract without adding any state.
 */
package text.spans;

public final class NoOpMarker implements SpanMarkerContract {
}
