package toggle

import androidx.compose.ui.state.ToggleableState

/**
 * Maps a boolean state to a ToggleableState.
 */
fun toToggleableState(value: Boolean): ToggleableState =
    if (value) ToggleableState.On
    else ToggleableState.Off
