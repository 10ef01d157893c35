/*
 * Suspend block for a LiveData builder: it asks the view model whether the badge should show for
 * one captured dosage list and emits that single answer.
 */
package com.priveren.vc.common.ui.dashboard

import androidx.lifecycle.LiveDataScope
import com.priveren.vc.common.db.entity.Dosage

internal class DashboardBadgeStatusEmit(
    private val vm: DashboardVM,
    private val it: List<Dosage>
) : suspend (LiveDataScope<Boolean>) -> Unit {
    /**
     * Computes the status for the captured dosage list and emits it once to the live data scope.
     */
    override suspend fun invoke(p1: LiveDataScope<Boolean>) {
        // The check runs inside the suspend block, so the result is computed only when the live
        // data scope runs this block.
        val statusValue = vm.checkBadgeNeedToBeShown(it)
        p1.emit(statusValue)
    }
}
