/*
 * Pointer-input handler for a search field's clear control: it listens for taps and, on each one,
 * runs the clear callback and releases focus.
 */
package com.priveren.vc.ui.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

internal class SearchViewClearTapInput(
    private val onClearClick: () -> Unit,
    private val localFocus: FocusManager,
) : suspend (PointerInputScope) -> Unit {
    /**
     * Each tap clears the query through onClearClick and then drops focus without forcing it.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        // onClearClick runs while the field may still hold focus, since focus is cleared only
        // after it returns.
        scope.detectTapGestures(
            onTap = {
                onClearClick()
                localFocus.clearFocus(false)
            }
        )
    }
}
