/*
 * Pointer input block for the FAQ screen that clears focus whenever the user taps, so a focused
 * field loses focus when the user taps elsewhere on the screen.
 */
package com.priveren.vc.ui.faq

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

// Clears the current focus on every tap.
internal class FaqScreenClearFocusTap(
    private val localFocus: FocusManager,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        // detectTapGestures suspends and keeps handling taps until the pointer input is cancelled,
        // so focus is cleared on each tap rather than just the first.
        scope.detectTapGestures(onTap = { localFocus.clearFocus() })
    }
}
