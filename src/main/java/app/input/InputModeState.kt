/*
 * Holds the current InputMode in Compose snapshot state, so composables that read inputMode
 * recompose when it is set.
 */
package app.input

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class InputModeState(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeOwner {

    override var inputMode by mutableStateOf(initialInputMode)
}
