/*
 * Runs when the update button is tapped: it records the tap for analytics, then hands the submit
 * step to the activity's confirmation prompt.
 */
package com.priveren.vc.ui.medication.updateschedule

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType

/**
 * Update-button action: logs the tap, then submits only after the user confirms.
 */
class UpdateDosingScheduleUpdateAction(private val activity: UpdateDosingScheduleActivity) : () -> Unit {
    override fun invoke() {
        // Tracking comes before the prompt, so a tap is counted even when the user then cancels.
        activity.trackEvent(ScreenType.UPDATE_DOSING_SCHEDULE, EventType.TAP_UPDATE_BUTTON)
        // The submit runs inside the confirmation callback, so cancelling leaves the schedule
        // unchanged.
        activity.showConfirmation { activity.viewModel.submitDosageSchedule() }
    }
}
