/*
 * Callback that writes the requested password visibility into shared state, so any composable
 * reading isPassVisible recomposes.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState

internal class InputTxtFieldPasswordVisibleChange(
    private val isPassVisible: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        onPasswordVisible(visible)
    }

    /**
     * Sets the password visibility state to the requested value.
     */
    fun onPasswordVisible(visible: Boolean) {
       isPassVisible.value = visible
    }
}
