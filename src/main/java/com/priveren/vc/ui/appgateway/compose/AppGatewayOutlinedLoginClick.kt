/*
 * Holds the gateway view model and, when invoked as a () -> Unit, calls showLogin, exactly as
 * AppGatewayLoginClick does.
 */
package com.priveren.vc.ui.appgateway.compose

import com.priveren.vc.nonsamd.ui.apgateway.AppGatewayVM

/**
 * Also forwards to the primary handler, same as the first button callback.
 */
internal class AppGatewayOutlinedLoginClick(
    private val appGatewayVM: AppGatewayVM,
) : () -> Unit {
    override fun invoke() {
        appGatewayVM.showLogin()
    }
}
