/*
 * Wraps a click callback so that each call first sets the spinner's focus field to true and then
 * runs the supplied click handler.
 */
package com.priveren.vc.ui.compose

import androidx.databinding.ObservableField

internal class SpinnerViewFocusClick(
    private val isFocused: ObservableField<Boolean>,
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Focus is set before onClick runs, so the handler sees the spinner as focused.
     */
    override fun invoke() {
        isFocused.set(true)
        onClick()
    }
}
