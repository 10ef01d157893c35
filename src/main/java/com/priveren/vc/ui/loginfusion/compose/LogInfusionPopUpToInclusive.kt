/*
 * Shared popUpTo configuration that makes the pop also remove the target destination itself.
 */
package com.priveren.vc.ui.loginfusion.compose

import androidx.navigation.PopUpToBuilder

/**
 * Passes true to the pop-up-to builder for this navigation step.
 */
internal object LogInfusionPopUpToInclusive : (PopUpToBuilder) -> Unit {
    override fun invoke(popUpTo: PopUpToBuilder) {
        popUpTo.inclusive = true
    }
}
