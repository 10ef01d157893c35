package com.priveren.vc.ui.setupplan.adjustInfusion

/**
 * No-op callback used when the caller does not need to react
 * to the successful editing of an infusion plan.
 */
internal object AdjustInfusionSuccessLogbookClick : () -> Unit {
    /**
     * Returning Unit keeps this a shared stateless singleton that can be passed wherever a success
     * callback is required.
     */
    override fun invoke(): Unit = Unit
}
