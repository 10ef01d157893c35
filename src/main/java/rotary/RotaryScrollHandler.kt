package rotary

import androidx.compose.ui.node.DelegatableNode

/**
 * A [Modifier.Node] implementing this interface can handle rotary scroll input.
 */
interface RotaryScrollHandler : DelegatableNode {

    /**
     * Invoked when a rotary input event occurs.
     *
     * Returning true will consume this event (preventing other
     * [onRotaryScrollEvent] handlers from receiving this event). Returning false
     * will forward this event to other [onRotaryScrollEvent] handlers.
     *
     * @return true to stop the event from being propagated to further
     * [onRotaryScrollEvent] receivers; false to allow the event
     * to be received by further [onRotaryScrollEvent] receivers.
     *
     * @param event the wrapper class for rotary scroll event details.
     */
    fun onRotaryScroll(event: RotaryScrollEvent): Boolean

    /**
     * Invoked when a rotary input event occurs, before [onRotaryScroll].
     *
     * @param event the wrapper class for rotary scroll event details.
     */
    fun onPreRotaryScroll(event: RotaryScrollEvent): Boolean
}
