/*
 * Back handler for the dosing-schedule screen that sends every call to the activity's
 * handleBackPress.
 */
package com.priveren.vc.ui.medication.updateschedule

/**
 * Back action; delegates to the activity's back navigator.
 */
internal class UpdateDosingScheduleOnBack(
    private val activity: UpdateDosingScheduleActivity
) : Function0<Unit> {

    override fun invoke() {
        activity.handleBackPress()
    }
}
