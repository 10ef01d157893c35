/*
 * Toolbar back-arrow action that reads the shared visibility state at tap time, so a handler built
 * once follows later visibility changes.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.runtime.State

internal class AdjustInfusionBackIconClick(
    private val activity: AdjustInfusionsActivity,
    private val isBackVisible: State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // Comparing to true treats a null state value as hidden, so back does nothing unless the
        // arrow is shown.
        if (isBackVisible.value == true)
            activity.navigateBack()
    }
}
