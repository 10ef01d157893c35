/*
 * Forwards each link tap's tag key and display text unchanged to the wrapped customLinkFunction.
 */
package com.priveren.vc.ui.forgotpassword.compose

internal class ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x6x1x1(
    private val customLinkFunction: (tagKey: String, displayText: String) -> Unit,
) : (String, String) -> Unit {
    override fun invoke(tagKey: String, displayText: String) {
        customLinkFunction(tagKey, displayText)
    }
}
