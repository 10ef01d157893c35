/*
 * Handles a tag-link tap in the success message. It records a TAP_LOGBOOK event whose screen type
 * depends on the fragment's screen and, for the manual-med and timestamp screens, on the dosage
 * schedule type. It then passes a CAISuccessOpenTagLink for the same key and value to the
 * injection view model's showDialog with a false flag, leaving the actual opening to the view
 * model.
 */
package com.priveren.vc.ui.logdose.success

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.DosageScheduleTypes

internal class CAISuccessTagLinkClick(
    private val fragment: CAISuccessFragment,
) : (String, String) -> Unit {

    override fun invoke(key: String, value: String) {
        // Screens other than the manual-med and timestamp success screens always log TAP_LOGBOOK
        // under their own screen type.
        if (fragment.screenType != ScreenType.LOG_MANUAL_MED_SUCCESS && fragment.screenType != ScreenType.LOG_INJECTION_SUCCESS_TIMESTAMP) {
            fragment.logScreenEvent(fragment.screenType, EventType.TAP_LOGBOOK)
        } else {
            // The schedule type is read from the live data bus at tap time; a null value falls to
            // the else branch and logs under the fragment's own screen type.
            when (fragment.injectionViewModel.liveDataBus.dosageScheduleType.value) {
                // Warning and off-schedule doses are logged under the warn screen type instead of
                // the fragment's own.
                DosageScheduleTypes.WARNING, DosageScheduleTypes.OFF_SCHEDULE -> {
                    fragment.logScreenEvent(ScreenType.LOG_INJECTION_SUCCESS_TIMESTAMP_WARN, EventType.TAP_LOGBOOK)
                }
                DosageScheduleTypes.DUPLICATE -> {
                    // Duplicate entries log no event
                }
                else -> {
                    fragment.logScreenEvent(fragment.screenType, EventType.TAP_LOGBOOK)
                }
            }
        }
        // The follow-up task runs after logging on every path, including duplicates that log
        // nothing.
        fragment.injectionViewModel.showDialog(
            CAISuccessOpenTagLink(
                fragment,
                key,
                value
            ),
            false
        )
    }
}
