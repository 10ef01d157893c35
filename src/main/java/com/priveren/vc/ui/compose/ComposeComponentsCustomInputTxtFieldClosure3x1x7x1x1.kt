package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState

internal class ComposeComponentsCustomInputTxtFieldClosure3x1x7x1x1(
    private val isPassVisible: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        onPasswordVisible(visible)
    }

    /**
     * The visible argument is not read; the state is always set to true.
     */
    fun onPasswordVisible(visible: Boolean) {
       isPassVisible.value =true
    }
}
