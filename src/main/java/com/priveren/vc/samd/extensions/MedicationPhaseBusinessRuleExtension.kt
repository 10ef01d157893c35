/*
 * Builds reminder notification payloads for an infusion date and carries out medication phase
 * switches. createReminderNotifications turns InfusionReminderType keys and an "HH:mm" time into
 * payloads. saveSwitchPhaseUserEvent stores the phase through the repository and clears the
 * pref_key_ftue_modal flag only on success. switchToInjectionPhase clears dosage and infusion
 * data, then schedules and cancels the three infusion notification types.
 */
package com.priveren.vc.samd.extensions

import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.toSystemInstant
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.notification.NotificationType
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import com.priveren.vc.samd.enums.InfusionReminderType
import com.priveren.vc.samd.enums.MedicationPhase
import app.medication.DosageRepository
import java.time.LocalTime
import java.time.ZoneId

/**
 * Strings other than the two reminder keys are ignored, and repeats only set the same flag again.
 * At most three payloads result, in the order day-of, day-before, day-after; ["dayBeforeInfusion"]
 * yields two.
 */
fun createReminderNotifications(selectedReminderList: List<String>, selectedServiceTime: String?, selectedDateLongValue: Long): List<NotificationPayload> {
    val notificationPayload = mutableListOf<NotificationPayload>()
    var needDayOfInfusion = false
    var needDayBeforeReminder = false

    selectedReminderList.forEach {
        when (it) {
            InfusionReminderType.DAY_OF_INFUSION.type -> needDayOfInfusion = true
            InfusionReminderType.DAY_BEFORE_INFUSION.type -> needDayBeforeReminder = true
        }
    }

    // Selected "HH:mm" time on the infusion date; null when hour or minute is missing
    val infusionTime = selectedServiceTime?.split(":")?.let { timeParts ->
        val hour = timeParts.getOrNull(0)?.toInt() ?: return@let null
        // toInt throws on non-numeric parts instead of yielding null, and LocalTime.of throws for
        // an hour above 23 or a minute above 59.
        val minute = timeParts.getOrNull(1)?.toInt() ?: return@let null
        // The date millis are read as a calendar day in the system zone, so "09:30" with a date on
        // the 5th gives 09:30 local time on the 5th.
        val localDate = DateUtils.toInstant(selectedDateLongValue).atZone(ZoneId.systemDefault()).toLocalDate()
        val localTimeInstant = LocalTime.of(hour, minute, 0, 0).atDate(localDate)
        localTimeInstant.toSystemInstant().toEpochMilli()
    }

    if (needDayOfInfusion) {
        notificationPayload.add(
            NotificationPayload(
                triggerTimeInMills = infusionTime,
                notificationType = NotificationType.DAY_OF_INFUSION.value,
                infusionDate = selectedDateLongValue
            )
        )
    }
    // Only this payload sets isNeedNudge. Its trigger is one day before the infusion time, or null
    // when no time was parsed.
    if (needDayBeforeReminder) {
        notificationPayload.add(
            NotificationPayload(
                isNeedNudge = true,
                triggerTimeInMills = if (infusionTime != null) DateUtils.minusDaysMillis(infusionTime,1) else null,
                notificationType = NotificationType.DAY_BEFORE_INFUSION.value,
                infusionDate = selectedDateLongValue
            )
        )
    }
    // Added whichever reminders were selected, with its trigger one day after the infusion time.
    notificationPayload.add(
        NotificationPayload(
            triggerTimeInMills = if (infusionTime != null) DateUtils.plusDaysMillis(infusionTime,1) else null,
            notificationType = NotificationType.DAY_AFTER_INFUSION.value,
            infusionDate = selectedDateLongValue
        )
    )
    return notificationPayload
}

suspend fun saveSwitchPhaseUserEvent(
    medicationPhase: MedicationPhase,
    medicationRepository: DosageRepository,
    preferenceManager: PreferenceManager
): Either<Failure, Boolean> {
    // Any phase other than INFUSION_PHASE records the injection key.
    val updateMedicationPhase = medicationRepository.updateMedicationPhase(
        if (medicationPhase == MedicationPhase.INFUSION_PHASE) UserEventType.KEY_INFUSION else UserEventType.KEY_INJECTION
    )
    if (updateMedicationPhase.isRight) {
        // The FTUE modal flag is reset only after the repository update succeeds; a failure is
        // passed back unchanged.
        preferenceManager.putValue("pref_key_ftue_modal", false)
        return Either.Right(updateMedicationPhase.right())
    } else {
        return Either.Left(updateMedicationPhase.left())
    }
}

suspend fun switchToInjectionPhase(
    medicationRepository: DosageRepository,
    baseUtilityProvider: BaseUtilityProvider
) {
    medicationRepository.resetDosageData()
    medicationRepository.clearAllInfusions()
    // After dosage and infusion data are cleared, each infusion notification type is scheduled and
    // then cancelled by its value string.
    baseUtilityProvider.scheduleNotificationIntent(notificationType = EventLogged.DAY_BEFORE_INFUSION)
    baseUtilityProvider.scheduleNotificationIntent(notificationType = EventLogged.DAY_OF_INFUSION)
    baseUtilityProvider.scheduleNotificationIntent(notificationType = EventLogged.DAY_AFTER_INFUSION)
    baseUtilityProvider.cancelNotification(EventLogged.DAY_BEFORE_INFUSION.value)
    baseUtilityProvider.cancelNotification(EventLogged.DAY_OF_INFUSION.value)
    baseUtilityProvider.cancelNotification(EventLogged.DAY_AFTER_INFUSION.value)
}
