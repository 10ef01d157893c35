/*
 * Attaches a rotary scroll callback to a modifier chain as a node element.
 */
package rotary

import androidx.compose.ui.Modifier

fun Modifier.onRotaryScrollEvent(onRotaryScrollEvent: (RotaryScrollEvent) -> Boolean): Modifier =
    this then OnRotaryScrollEventElement(onRotaryScrollEvent)
