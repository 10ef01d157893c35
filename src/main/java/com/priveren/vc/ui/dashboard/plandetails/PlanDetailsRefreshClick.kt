/*
 * Adapts the plan details view model's refresh trigger to a no-argument click callback for
 * composables.
 */
package com.priveren.vc.ui.dashboard.plandetails

import com.priveren.vc.samd.ui.dashboard.plandetails.PlanDetailsVM

/**
 * Click handler that asks the view model to refresh.
 */
internal class PlanDetailsRefreshClick(private val planDetailsVM: PlanDetailsVM) : Function0<Unit> {
    override fun invoke() {
        planDetailsVM.triggerRefresh()
    }
}
