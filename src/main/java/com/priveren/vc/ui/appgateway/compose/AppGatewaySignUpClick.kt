/*
 * Adapts the gateway view model into a () -> Unit callback whose only effect on each invocation is
 * calling showRegister.
 */
package com.priveren.vc.ui.appgateway.compose

import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM

/**
 * Click callback that forwards to the view model's secondary button handler.
 */
internal class AppGatewaySignUpClick(
    private val appGatewayVM: AppGatewayVM,
) : () -> Unit {
    override fun invoke() {
        appGatewayVM.showRegister()
    }
}
