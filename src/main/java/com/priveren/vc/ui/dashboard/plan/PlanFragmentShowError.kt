/*
 * Adapts the plan fragment's error display to a no-argument callback; calling it shows the error.
 */
package com.priveren.vc.ui.dashboard.plan

internal class PlanFragmentShowError(private val fragment: PlanFragment) : Function0<Unit> {
    /**
     * Always passes 0 as the dialog argument.
     */
    fun showDialog() {
        this.fragment.showErrorMessage(0)
    }

    public override fun invoke() {
        this.showDialog()
    }
}
