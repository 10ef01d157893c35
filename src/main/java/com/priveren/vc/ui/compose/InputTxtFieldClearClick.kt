/*
 * Clear action for an input field: it empties the bound observable text, then reruns validation on
 * the empty string.
 */
package com.priveren.vc.ui.compose

import androidx.databinding.ObservableField

internal class InputTxtFieldClearClick(
    private val observableText: ObservableField<String>?,
    private val validationFunc: ((String) -> Boolean)?,
) : Function0<Unit> {
    override fun invoke() {
        clearText()
    }

    /**
     * Validation also sees the empty text, so its result follows the cleared field.
     */
    fun clearText() {
        // A null holder or validator is simply skipped, so with both null the click does nothing.
        observableText?.set("")
        validationFunc?.invoke("")
    }
}
