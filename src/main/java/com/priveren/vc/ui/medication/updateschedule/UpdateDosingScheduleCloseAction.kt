/*
 * Right-hand CTA handler for the dosing-schedule flow. Each call logs on the fixed screen type and
 * then leaves through the activity's back handling.
 */
package com.priveren.vc.ui.medication.updateschedule

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType

/**
 * Close action: logs TAP_CLOSE, then goes through the same back-press path, which logs TAP_BACK as
 * well.
 */
class UpdateDosingScheduleCloseAction(private val activity: UpdateDosingScheduleActivity) : () -> Unit {
    override fun invoke() {
        activity.trackEvent(ScreenType.UPDATE_DOSING_SCHEDULE, EventType.TAP_CLOSE)
        activity.handleBackPress()
    }
}
