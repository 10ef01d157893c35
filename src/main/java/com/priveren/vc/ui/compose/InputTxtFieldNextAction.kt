/*
 * Keyboard next handler that moves focus to the next focusable element through the focus manager;
 * the action scope is not read.
 */
package com.priveren.vc.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class InputTxtFieldNextAction(
    private val localFocusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(textFieldScope: KeyboardActionScope) {
        moveFocusOnNext(textFieldScope)
    }

    /**
     * Used for the "next" keyboard action so input moves on to the following field instead of
     * closing.
     */
    fun moveFocusOnNext(textFieldScope: KeyboardActionScope) {
        // moveFocus returns false when there is no next target, and that result is dropped here.
        localFocusManager.moveFocus(FocusDirection.Next)
    }
}
