package com.priveren.vc.ui.setupplan.adjustInfusion

/**
 * Action created in onCreate that navigates back.
 */
internal class AdjustInfusionsBackAction(
    private val activity: AdjustInfusionsActivity
) : () -> Unit {

    /**
     * Going back uses the activity's navigator at call time, not at creation time.
     */
    override fun invoke() {
        /** Navigate back to the parent screen. */
        activity.navigator.navigateBack()
    }
}
