/*
 * As a data class, its equality compares the handler, which Compose uses to decide whether update
 * must run on recomposition.
 */
package rotary

import androidx.compose.ui.node.ModifierNodeElement

/**
 * The modifier element behind [onRotaryScrollEvent]: it creates a [RotaryScrollNode] that hands
 * each rotary event to [onRotaryScrollEvent], and swaps the handler in place on recomposition.
 */
internal data class OnRotaryScrollEventElement(
    val onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean
) : ModifierNodeElement<RotaryScrollNode>() {

    override fun create(): RotaryScrollNode = RotaryScrollNode(onEvent = onRotaryScrollEvent, onPreEvent = null)

    override fun update(node: RotaryScrollNode) {
        node.setOnEvent(onRotaryScrollEvent)
        // No pre-event handler is used, so update clears any that was set earlier.
        node.setOnPreEvent(null)
    }
}
