/*
 * Forwards each call unchanged to the wrapped secondary-button listener, serving as the outlined
 * button's onClick.
 */
package com.priveren.vc.ui.forgotpassword.compose

internal class ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x10x1(private val secondaryButtonOnClickListener : () -> Unit) : () -> Unit {
    override fun invoke() {
        secondaryButtonOnClickListener()
    }
}
