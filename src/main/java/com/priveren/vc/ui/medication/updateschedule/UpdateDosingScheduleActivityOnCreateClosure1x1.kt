package com.priveren.vc.ui.medication.updateschedule

/**
 * Back action; delegates to the activity's back navigator.
 */
internal class UpdateDosingScheduleActivityOnCreateClosure1x1(
    private val activity: UpdateDosingScheduleActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.handleBackPress()
    }
}
