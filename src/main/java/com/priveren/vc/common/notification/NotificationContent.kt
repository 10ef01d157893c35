package com.priveren.vc.common.notification

import com.google.gson.JsonObject
import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.medical.notification.LocalNotification
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.DosageScheduleTypes
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Common utility functions to get notification content for Dosage and Infusion notifications.
 *
 * @property configManager Instance of [ConfigManager] to fetch the content from json config.
 */
class NotificationContent(
    private val configManager: ConfigManager?,
    private val preferenceManager: PreferenceManager
) {

    /**
     * Read from the shared local notification settings, not from the JSON config.
     */
    val dosageSnoozeTime: Long
        get() = LocalNotification.Dosage.snoozeTime

    /**
     * Null when no config manager is given.
     */
    val configString: String?
        get() = configManager?.getAppName()

    val dosageSnoozeThresholdDays: Long
        get() = LocalNotification.Dosage.snoozeThresholdDays

    /**
     * @return title from config with key notification.component.{[NotificationType.value]}.title
     */
    fun getTitle(notificationType: NotificationType): String {
        val keyString = componentTitleKey(notificationType.value)
        // Every getter returns an empty string, never null, when the config manager, the
        // notification module or the key is missing.
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return starterDoseTitle from config with key notification.component.{[NotificationType.value]}.starterDoseTitle
     */
    fun getStarterDoseTitle(notificationType: NotificationType): String {
        val keyString = componentStarterDoseKey(notificationType.value)
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return body from config with key notification.component.{[NotificationType.value]}.body
     */
    fun getBody(notificationType: NotificationType): String {
        val keyString = componentBodyKey(notificationType.value)
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return goToApp (primary action) label from config with key notification.component.{[NotificationType.value]}.btnGoToApp
     */
    fun getGoToAppLabel(notificationType: NotificationType): String {
        val keyString = componentGoToAppKey(notificationType.value)
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @param triggerTimeHours Hour when it should trigger, only used for symptoms inactivity and logbook report notifications.
     * @param triggerTimeMinute Minute when it should trigger, only used for symptoms inactivity and logbook report notifications.
     */
    fun computeTriggerTime(
        notificationType: NotificationType,
        notificationPayload: NotificationPayload? = null,
        interval: Long,
        triggerTimeHours: Long? = 0,
        triggerTimeMinute: Long? = 0
    ): Long {
        val zonedTriggerTime = when (notificationType) {
            NotificationType.DOSAGE,
            NotificationType.DOSAGE_PLUS_ONE_DAY,
            NotificationType.DAY_BEFORE_INFUSION,
            NotificationType.DAY_OF_INFUSION,
            NotificationType.DAY_AFTER_INFUSION -> ZonedDateTime.now(ZoneId.systemDefault()).plusMinutes(dosageSnoozeTime)
                .withSecond(0).withNano(0)
            NotificationType.SYMPTOMS_INACTIVITY, NotificationType.HCP_LOGBOOK_REPORT -> {
                val timePeriod =
                    if (LocalNotification.SymptomInactivity.timePeriod == "days") {
                        ChronoUnit.DAYS
                    } else {
                        ChronoUnit.MINUTES
                    }
                // A missing payload or reminderTime counts as 0 and passes this check, so the base
                // becomes the epoch start and is then pushed forward by rescheduleIfPast; only a
                // negative reminderTime falls back to now.
                val time = if ((notificationPayload?.reminderTime ?: 0L) >= 0) {
                    ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(notificationPayload?.reminderTime ?: 0L), ZoneId.systemDefault()
                    ).plus(interval, timePeriod).withSecond(0).withNano(0)
                } else {
                    // Uses the system default zone, the same one as the branch above.
                    ZonedDateTime.now().plus(interval, timePeriod).withSecond(0).withNano(0)
                }
                // The hour and minute from the caller replace those of the computed day, so the
                // interval only picks the date. A null hour or minute means midnight or minute
                // zero; out-of-range values make withHour or withMinute throw DateTimeException.
                val zonedTime = time.withHour(triggerTimeHours?.toInt() ?: 0)
                    .withMinute(triggerTimeMinute?.toInt() ?: 0)
                // Pinning the hour can put the time before now even when the base was in the
                // future, so the past check runs after the hour and minute are set.
                if (zonedTime.isBefore(ZonedDateTime.now())) {
                    rescheduleIfPast(zonedTime, interval, timePeriod)
                } else {
                    zonedTime
                }
            }
            else -> ZonedDateTime.now()
        }
        // A zone-less epoch query falls back to 0L, so callers receive the epoch start rather than
        // an exception when no instant can be read.
        return zonedTriggerTime.query(DateUtils.epochMillisQuery) ?: 0L
    }

    /**
     * @return If reminderTime is before now, it is moved forward to the next interval step after now.
     * Example for every 5 days,
     * if reminderTime is 1st Jan and now is 10th Jan, reminderTime will be 11th Jan.
     * Otherwise reminderTime is returned unchanged.
     */
    fun rescheduleIfPast(reminderTime: ZonedDateTime, interval: Long, timePeriod: ChronoUnit): ZonedDateTime {
        val zonedTimeNow: ZonedDateTime = ZonedDateTime.now()
        // -1 is the only interval rejected here; an interval of 0 passes this check and makes the
        // modulo below throw ArithmeticException.
        if (interval != -1L) {
            return if (reminderTime.isBefore(zonedTimeNow)) {
                // ChronoUnit.between counts only whole units, so a partial day or minute is
                // dropped before the modulo.
                val difference = timePeriod.between(reminderTime, zonedTimeNow)
                // The step is always added with plusDays, whatever timePeriod is, so a MINUTES
                // period still moves by days. Example, interval 5 days: reminder 1 Jan, now 10
                // Jan, difference 9, 9 % 5 = 4, now + (5 - 4) = 11 Jan. When difference is an
                // exact multiple, a full interval is added, never zero.
                zonedTimeNow.plusDays(interval - (difference % interval)).withHour(reminderTime.hour)
                    .withMinute(reminderTime.minute).withSecond(0)
                    .withNano(0)
            } else {
                reminderTime
            }
        }
        // Reached only when interval is -1, whether or not reminderTime is in the past.
        throw IllegalArgumentException("Invalid Interval set: $interval")
    }

    /**
     * @return message from config with key notification.component.{[NotificationType.value]}.message
     */
    fun getMessage(notificationType: NotificationType): String {
        val keyString = componentMessageKey(notificationType.value)
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return flare Title from config with key notification.component.flare.{[NotificationType.value]}.title
     */
    fun getFlareTitle(notificationType: NotificationType): String {
        // Flare keys add a "flare." prefix ahead of the type value, giving
        // component.flare.<value>.title.
        val keyString =
            componentTitleKey("flare." + notificationType.value)
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return flare Message from config with key notification.component.flare.{[NotificationType.value]}.message
     */
    fun getFlareMessage(notificationType: NotificationType): String {
        val keyString = componentMessageKey("flare." + notificationType.value)
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return flare ongoing label from config with key notification.component.flare.flareOngoing.btnGoToApp
     */
    fun getFlareOngoingGoToAppLabel(): String = notificationConfig?.getStringByPath("component.flare.flareOngoing.btnGoToApp").orEmpty()

    /**
     * @return flare log label from config with key notification.component.flare.logFlare.btnGoToApp
     */
    fun getLogFlareGoToAppLabel(): String = notificationConfig?.getStringByPath("component.flare.logFlare.btnGoToApp").orEmpty()

    /**
     * @return flare body string from config with key notification.component.flare.{[NotificationType.value]}.body
     */
    fun getFlareBody(notificationType: NotificationType): String = notificationConfig?.getStringByPath(getFlareBodyKey(notificationType.value)).orEmpty()

    /**
     * @return snoozeError title from config with key notification.component.infusion.snoozeError.title
     */
    fun getSnoozeErrorTitle(): String {
        // Empty when the config, the snoozeError object or its title is missing.
        return notificationConfig?.getElementByPath<JsonObject>("component.infusion.snoozeError")?.getStringByPath("title")
            ?: ""
    }

    /**
     * @return scannerNotification body string from config with key notification.component.lorriDex.scannerNotification.body
     */
    fun getScannerNotificationBody(): String {
        return notificationConfig?.getElementByPath<JsonObject>("component.lorriDex.scannerNotification")
            ?.getStringByPath("body") ?: ""
    }

    /**
     * @return Message string from config with key notification.component.error.snoozeError.message
     */
    fun getSnoozeErrorMessage(): String {
        // This key sits under component.error, unlike the infusion snoozeError title and body read
        // by the other snooze error getters.
        return notificationConfig?.getStringByPath(componentMessageKey("error.snoozeError"))
            .orEmpty()
    }

    /**
     * @return Title string from config with key notification.component.error.snoozeError.title
     */
    fun getGenericSnoozeErrorTitle(): String = notificationConfig?.getStringByPath(componentTitleKey("error.snoozeError")).orEmpty()

    /**
     * @return Body string from config with key notification.component.infusion.snoozeError.body
     */
    fun getSnoozeErrorBody(): String {
        return notificationConfig?.getElementByPath<JsonObject>("component.infusion.snoozeError")?.getStringByPath("body")
            ?: ""
    }

    /**
     * @return Body string from config with key notification.component.dosage.dosageReminder.body
     */
    fun getDosageReminderBody(): String {
        return notificationConfig?.getStringByPath("component.dosage.dosageReminder.body").orEmpty()
    }

    /**
     * @return Title string from config with key notification.component.dosage.dosageReminder.title
     */
    fun getDosageReminderTitle(): String {
        return notificationConfig?.getStringByPath("component.dosage.dosageReminder.title").orEmpty()
    }

    /**
     * @return Title string from config with key notification.component.dosage.doseReminderCSPService.title
     */
    fun getDoseReminderTitle(): String {
        return dosageConfig?.getStringByPath("doseReminderCSPService.title")
            ?: ""
    }

    /**
     * @return Body string from config with key notification.component.dosage.doseReminderCSPService.body,
     * with the selected program's name filled in.
     */
    fun getDoseReminderBody(): String {
        // Read before the config lookup; the body is still returned even when no program is
        // selected.
        val programId = preferenceManager.getString("selected_program")
        // An unset or unknown program leaves program null, so the placeholder is replaced with an
        // empty string rather than left in the body.
        val program = configManager?.getProgramConfigs()?.firstOrNull { it.id == programId }

        return dosageConfig?.getStringByPath("doseReminderCSPService.body")
            ?.replace(
                "{programAndGenericName}",
                program?.programAndGenericName.orEmpty()
            ) ?: ""
    }

    /**
     * @return Primary action string from config with key notification.component.dosage.doseReminderCSPService.primaryAction
     */
    fun getDoseReminderPrimaryAction(): String {
        return dosageConfig?.getStringByPath("doseReminderCSPService.primaryAction")
            ?: ""
    }

    /**
     * Json object at component.dosage of the notification config.
     */
    private val dosageConfig: JsonObject?
        get() = notificationConfig?.getElementByPath("component.dosage")

    /**
     * @param dosageType the [DosageScheduleTypes] used for [LorriDexState.SUCCESS_STATE].
     * @return body string from config under notification.component.dosage for the given state.
     */
    fun getLorriDexBody(
        lorriDexState: LorriDexState,
        dosageType: DosageScheduleTypes? = null
    ): String {
        return when (lorriDexState) {
            LorriDexState.SUCCESS_STATE -> {
                when (dosageType) {
                    DosageScheduleTypes.ON_SCHEDULE -> dosageConfig?.getStringByPath("scheduled.body")
                        .orEmpty()
                    DosageScheduleTypes.OFF_SCHEDULE -> dosageConfig?.getStringByPath("offSchedule.body")
                        .orEmpty()
                    // DUPLICATE and WARNING share one body; a null or other dosage type yields an
                    // empty string.
                    DosageScheduleTypes.DUPLICATE, DosageScheduleTypes.WARNING -> dosageConfig?.getStringByPath(
                        "offScheduleAndDuplicate.body"
                    ).orEmpty()
                    else -> ""
                }
            }

            LorriDexState.OFFLINE -> {
                dosageConfig?.getStringByPath("offline.body").orEmpty()
            }

            LorriDexState.INJECTION_ERROR_STATE,
            LorriDexState.DEVICE_ERROR_STATE,
            LorriDexState.API_FAILURE_STATE,
            LorriDexState.DECRYPTION_ERROR -> {
                // All four error states share the decryptionError text.
                dosageConfig?.getStringByPath("decryptionError.body").orEmpty()
            }

            else -> {
                ""
            }
        }
    }

    /**
     * @param lorriDexState the [LorriDexState] instance.
     * @return title string from config under notification.component.dosage for the given state.
     */
    fun getLorriDexTitle(lorriDexState: LorriDexState): String {
        return when (lorriDexState) {
            LorriDexState.OFFLINE -> {
                dosageConfig?.getStringByPath("offline.title").orEmpty()
            }
            LorriDexState.INJECTION_ERROR_STATE,
            LorriDexState.DEVICE_ERROR_STATE,
            LorriDexState.API_FAILURE_STATE,
            LorriDexState.DECRYPTION_ERROR -> {
                // Error states share the decryptionError title, matching getLorriDexBody;
                // SUCCESS_STATE has no title and yields an empty string.
                dosageConfig?.getStringByPath("decryptionError.title").orEmpty()
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Gets the label for 'Remind me in 1 hr' button.
     */
    fun getDosageSnoozeLabel(): String =
        notificationConfig?.getStringByPath("component.dosage.btnRemindMeInOneHour").orEmpty()

    /**
     * Gets the label for 'Go to App' button.
     */
    fun getDosageGoToAppLabel(): String =
        notificationConfig?.getStringByPath("component.dosage.btnGoToApp").orEmpty()

    /**
     * The notification module of the config.
     */
    private val notificationConfig: JsonObject?
        get() = configManager?.getModule("notification")

    /**
     * Gets the label for 'Go to App' button.
     */
    fun getDayOfInfusionGoToAppLabel(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayOfInfusion")
            ?.getStringByPath("btnGoToApp") ?: ""

    /**
     * Gets the label for 'Remind me in 1 hr' button.
     */
    fun getDayOfInfusionSnoozeLabel(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayOfInfusion")
            ?.getStringByPath("btnRemindMeInOneHour") ?: ""

    /**
     * Gets the label for 'Remind me in 1 hr' button.
     */
    fun getDayAfterInfusionSnoozeLabel(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayAfterInfusion")
            ?.getStringByPath("btnRemindMeInOneHour") ?: ""

    /**
     * Gets the config value of dayOfInfusion.body
     */
    fun getDayOfInfusionBody(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayOfInfusion")
            ?.getStringByPath("body") ?: ""

    /**
     * Gets the config value of dayOfInfusion.title
     */
    fun getDayOfInfusionTitle(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayOfInfusion")
            ?.getStringByPath("title") ?: ""

    /**
     * Gets the config value of dayBeforeInfusion.body
     */
    fun getDayBeforeInfusionBody(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayBeforeInfusion")
            ?.getStringByPath("body") ?: ""

    /**
     * Gets the config value of dayBeforeInfusion.title
     */
    fun getDayBeforeInfusionTitle(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayBeforeInfusion")
            ?.getStringByPath("title") ?: ""

    /**
     * Gets the config value of dayAfterInfusion.body
     */
    fun getDayAfterInfusionBody(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayAfterInfusion")
            ?.getStringByPath("body") ?: ""

    /**
     * Gets the config value of dayAfterInfusion.title
     */
    fun getDayAfterInfusionTitle(): String =
        notificationConfig?.getElementByPath<JsonObject>("component.infusion.dayAfterInfusion")
            ?.getStringByPath("title") ?: ""

    /**
     * Get current dayAfterInfusionTriggerHour from configuration.
     */
    val dayAfterInfusionTriggerHour: Long get() = LocalNotification.DayAfterInfusion.triggerTimeHour

    /**
     * Get current dayAfterInfusionTriggerMinutes from configuration.
     */
    val dayAfterInfusionTriggerMinutes: Long get() = LocalNotification.DayAfterInfusion.triggerTimeMinutes

    /**
     * False when there is no config manager.
     */
    fun isConfigFlagSet(): Boolean = configManager?.hasMultiplePhases() ?: false

    /**
     * @return doubleDoseMessage from config with key notification.component.{[NotificationType.value]}.doubleDoseMessage
     */
    fun getDoubleDoseMessage(notificationType: NotificationType): String {
        val keyString =
            componentDoubleDoseKey(notificationType.value)
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return singleDoseMessage from config with key notification.component.{[NotificationType.value]}.singleDoseMessage
     */
    fun getSingleDoseMessage(notificationType: NotificationType): String {
        val keyString =
            componentSingleDoseKey(notificationType.value)
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return logbookReport.duration from config as string
     */
    fun getLogBookReportDuration(): String {
        val report = notificationConfig?.getIntegerByPath("component.logbookReport.duration")
        // A missing duration gives null here, and toString turns it into the text "null", which is
        // then placed into {duration} messages.
        return report.toString()
    }

    /**
     * @return get logbookReport.primaryAction from config
     */
    fun getLogBookPrimaryAction(): String {
        val keyString = "component.logbookReport.primaryAction"
        return notificationConfig?.getStringByPath(keyString).orEmpty()
    }

    /**
     * @return get message that has duration Message from config
     */
    fun getMessageWithDuration(notificationType: NotificationType): String {
        val keyString = componentMessageKey(notificationType.value)
        // Only the first matching key is read; if the message has no {duration} placeholder, the
        // text is returned unchanged.
        return notificationConfig?.getStringByPath(keyString)
            ?.replace("{duration}", getLogBookReportDuration())
            .orEmpty()
    }

    /**
     * @return get Title with duration from config of logbook report
     */
    fun getTitleWithDuration(notificationType: NotificationType): String {
        val keyString =
            componentTitleKey(notificationType.value)
        return notificationConfig?.getStringByPath(keyString)
            ?.replace(
                "{duration}",
                getLogBookReportDuration()
            ).orEmpty()
    }

    /**
     * @return get flareBody keys
     */
    private fun getFlareBodyKey(category: String): String = "component.flare.$category.body"

    /**
     * @return get message keys
     */
    private fun componentMessageKey(category: String): String {
        return "component.$category.message"
    }

    /**
     * Get symptom inactivity notification interval from json for particular condition id.
     *
     * @param conditionId of the current active condition.
     */
    fun getSymptomInactivityInterval(conditionId: String?): Int {
        // An unknown condition and a null id both give 0.
        return if (conditionId != null) {
            AllCondition.getCondition(conditionId)?.symptomInactivityNotificationInterval
                ?: 0
        } else 0
    }

    companion object {
        /**
         * All keys are relative to the notification module returned by notificationConfig.
         */
        private fun componentBodyKey(category: String): String = "component.$category.body"

        private fun componentGoToAppKey(category: String): String = "component.$category.btnGoToApp"

        private fun componentDoubleDoseKey(category: String): String = "component.$category.doubleDoseMessage"

        private fun componentSingleDoseKey(category: String): String = "component.$category.singleDoseMessage"

        private fun componentStarterDoseKey(category: String): String = "component.$category.starterDoseTitle"

        private fun componentTitleKey(category: String): String = "component.$category.title"
    }
}
