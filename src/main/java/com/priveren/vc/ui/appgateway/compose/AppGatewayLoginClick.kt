/*
 * Wraps the gateway view model as a no-argument click callback; each invocation calls showLogin
 * and nothing else.
 */
package com.priveren.vc.ui.appgateway.compose

import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM

/**
 * Click callback that forwards to the view model's primary button handler.
 */
internal class AppGatewayLoginClick(
    private val appGatewayVM: AppGatewayVM,
) : () -> Unit {
    override fun invoke() {
        appGatewayVM.showLogin()
    }
}
