/*
 * Modifier node that answers rotary scroll events by calling replaceable callbacks; a missing
 * callback reports the event as not consumed, and the setters swap callbacks in place without
 * creating a new node.
 */
package rotary

import androidx.compose.ui.Modifier

class RotaryScrollNode(
    private var onEvent: ((RotaryScrollEvent) -> Boolean)?,
    private var onPreEvent: ((RotaryScrollEvent) -> Boolean)?,
) : Modifier.Node(), RotaryScrollHandler {

    override fun onRotaryScroll(event: RotaryScrollEvent): Boolean =
        onEvent?.invoke(event) ?: false

    override fun onPreRotaryScroll(event: RotaryScrollEvent): Boolean =
        onPreEvent?.invoke(event) ?: false

    fun setOnEvent(onEvent: ((RotaryScrollEvent) -> Boolean)?) {
        this.onEvent = onEvent
    }

    fun setOnPreEvent(onPreEvent: ((RotaryScrollEvent) -> Boolean)?) {
        this.onPreEvent = onPreEvent
    }
}
