/*
 * Keyboard done handler that clears focus through the given focus manager; the action scope
 * argument is not read.
 */
package com.priveren.vc.ui.compose

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class InputTxtFieldDoneAction(
    private val localFocusManager: FocusManager,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(textFieldScope: KeyboardActionScope) {
        clearFocusOnAction(textFieldScope)
    }

    /**
     * Used for the final keyboard action: focus leaves the field, which usually hides the
     * keyboard.
     */
    fun clearFocusOnAction(textFieldScope: KeyboardActionScope) {
        // clearFocus is called in its default, non-forced form.
        localFocusManager.clearFocus()
    }
}
