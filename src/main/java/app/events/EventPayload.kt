/*
 * Closed set of event payloads; only OngoingFlareEvent carries optional data.
 */
package app.events

sealed class EventPayload<out T> {
    data class HideBannerEvent(val nothing: Void? = null) : EventPayload<Nothing>()

    data class OngoingFlareEvent<T>(val data: T? = null) : EventPayload<T>()
}
