package com.priveren.vc.ui.loginfusion.compose

import androidx.navigation.PopUpToBuilder

/**
 * Makes the pop-up-to of this navigation step inclusive.
 */
internal object LogInfusionFlowLogInfusionScreenClosure1x1x1x9x1x1x1 : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
