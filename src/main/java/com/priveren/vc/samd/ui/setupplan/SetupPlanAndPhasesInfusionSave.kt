/*
 * Finishes the infusion set-up. It either dispatches the reminder notifications or posts a single
 * day-after-infusion event, then records the reminder choice on the view model and saves the
 * schedule built from it. Afterwards it either resets the reminder types, date label and
 * phase-change flag, or passes the failure on.
 */
package com.priveren.vc.samd.ui.setupplan

import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.notification.NotificationType
import kotlinx.coroutines.CoroutineScope

// Schedules the reminder notifications, then stores the infusion schedule
internal class SetupPlanAndPhasesInfusionSave(
    private val isReminderSet: Boolean,
    private val vm: SetupPlanAndPhasesVM
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isReminderSet) {
            // With no reminder, only the day-after-infusion notification is queued, keyed to the
            // infusion date.
            vm.dispatchNotifications()
        } else {
            // The event pairs the logged type with a payload that carries the view model's
            // infusion date, for observers of eventNotification.
            vm.eventNotification.postValue(
                Pair(
                    EventLogged.DAY_AFTER_INFUSION,
                    NotificationPayload(notificationType = NotificationType.DAY_AFTER_INFUSION.value, infusionDate = vm.infusionDateMillis)
                )
            )
        }
        // Set before the schedule is built, since the same flag also feeds buildInfusionSchedule.
        vm.withReminder = isReminderSet
        // Notifications are already dispatched at this point, so a failed save does not withdraw
        // them.
        val either = vm.medicationRepository.saveInfusionSchedule(vm.buildInfusionSchedule(isReminderSet))
        // UI state is reset only after a successful save; on failure the failure handler receives
        // the left value.
        if (either.isRight) {
            // A fresh mutable copy of the defaults, so later edits to reminderTypes do not touch
            // the default list.
            vm.reminderTypes = vm.getDefaultReminderTypes().toMutableList()
            vm.dateLabel.set("")
            vm.phaseChangeLive.postValue(false)
        } else {
            vm.handleFailure(either.left())
        }
    }
}
