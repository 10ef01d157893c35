/*
 * Focus listener that copies the field's focus into isFocused, resets the error flag and passes
 * the new focus value to an optional caller callback.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class InputTxtFieldFocusChange(
    private val isFocused: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val isFocusChange: ((Boolean) -> Unit)?,
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        onFocusChanged(focusState)
    }

    /**
     * Any focus change clears a shown error, whether focus was gained or lost.
     */
    fun onFocusChanged(focusState: FocusState) {
        // hasFocus is also true when a child holds focus, not only the field itself.
        isFocused.value = focusState.hasFocus
        if (isError.value) {
            isError.value = false
        }
        isFocusChange?.invoke(focusState.hasFocus)
    }
}
