package com.priveren.vc.common.notification

import analytics.ActionEvent
import analytics.AnalyticsTracker
import analytics.CustomDimens
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import bus.LiveDataBus
import com.priveren.ddcs.lillyautoinjector.comm.UserMessage
import com.priveren.ddcs.lillycloud.enums.LC3DosageLogType
import com.priveren.digh.ltshared.medical.notification.LocalNotification
import com.priveren.digh.ltshared.model.dosage.NextDoseModel
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.DosageType
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.replaceProduct
import com.priveren.vc.common.extensions.toUnderscoreTag
import com.priveren.vc.common.extensions.isLessThan
import com.priveren.vc.common.extensions.createSettingsIntent
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.appSettings.AppSettingsRepository
import java.time.Instant
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.Logger
import app.medication.DosageRepository
import app.layouts.AppLocales
import app.symptoms.SymptomRepository
import com.priveren.lillytogether.R

/**
 * The internal fields are visible to the task objects, such as AlarmSettingsSave,
 * TopicalReminderScheduling and the settings readers, which get this manager passed as an
 * argument.
 */
class AppNotificationManager(
    private val context: Context,
    internal val notificationConfigurator: NotificationContent,
    private val analyticsProvider: AnalyticsTracker,
    internal val appSettingsRepository: AppSettingsRepository,
    private val preferenceManager: PreferenceManager,
    internal val medicationRepository: DosageRepository,
    internal val symptomRecordRepository: SymptomRepository,
    private val liveDataBus: LiveDataBus,
) {

    /**
     * Handles a payload that comes back from a snooze tap. Types that toEventLogged cannot map are
     * ignored. Only payloads with isNotificationSnoozed set go past the cancel below, and for
     * doses a product id is also required.
     */
    fun processNotification(notificationPayload: NotificationPayload) {
        val eventType = toEventLogged(notificationPayload.notificationType) ?: return
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes the posted notification with id eventType.value, which is the id
        // buildSnoozeNotification posts under, so the tapped reminder disappears whatever happens
        // next.
        notificationManager.cancel(eventType.value)

        when (eventType) {
            EventLogged.DOSAGE, EventLogged.DOSAGE_PLUS_ONE_DAY -> {
                // The day's dosages are read on an IO coroutine. The snooze proceeds only when
                // none is logged for dosageDate's day, so a dose logged in the meantime ends the
                // reminder with no new alarm and no analytics event.
                if (notificationPayload.productId != null && notificationPayload.isNotificationSnoozed) {
                    CoroutineScope(Dispatchers.IO).launch {
                        val dosages = medicationRepository.getDosagesForDay(
                            DateUtils.toInstantOrNow(notificationPayload.dosageDate).toEpochMilli(),
                        )
                        if (dosages.isNullOrEmpty()) {
                            // The due check is based on the dose day itself for DOSAGE and on the
                            // following day for DOSAGE_PLUS_ONE_DAY. A null dosageDate gives a
                            // null base for both.
                            val nextDosageTrigger = when (eventType) {
                                EventLogged.DOSAGE -> {
                                    notificationPayload.dosageDate
                                }

                                EventLogged.DOSAGE_PLUS_ONE_DAY -> {
                                    notificationPayload.dosageDate?.let {
                                        DateUtils.plusDaysMillis(it, 1)
                                    }
                                }

                                else -> {
                                    0L
                                }
                            }
                            // Once the snooze window has passed (see isNotificationDue), the
                            // snooze error notification is shown instead of a new alarm. Otherwise
                            // the flag is cleared, so the re-fired reminder offers its snooze
                            // action again, and scheduleConditionNotification sets the alarm.
                            if (isNotificationDue(nextDosageTrigger)) {
                                showSnoozeNotification(eventType)
                            } else {
                                // apply changes and returns the same object, so the caller's
                                // payload is changed as well.
                                val dosagePayload = notificationPayload.apply {
                                    isNotificationSnoozed = false
                                }
                                scheduleConditionNotification(dosagePayload)
                            }

                            // The snooze tap is tracked in both branches, and the screen type is
                            // chosen by event.
                            when (eventType) {
                                EventLogged.DOSAGE -> {
                                    trackAnalyticsEvent(
                                        ScreenType.LOCAL_NOTIFICATION_DOSE_DAY,
                                        EventType.TAP_SNOOZE
                                    )
                                }

                                EventLogged.DOSAGE_PLUS_ONE_DAY -> {
                                    trackAnalyticsEvent(
                                        ScreenType.LOCAL_NOTIFICATION_NEXT_DOSE_DAY,
                                        EventType.TAP_SNOOZE
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }

            // Infusion snoozes need no product id or database lookup, and the due check starts
            // from the start of reminderTime's day. DAY_BEFORE_INFUSION is not listed, so a
            // snoozed day-before payload is only cancelled above.
            EventLogged.DAY_OF_INFUSION, EventLogged.DAY_AFTER_INFUSION -> {
                if (notificationPayload.isNotificationSnoozed) {
                    if (isNotificationDue(notificationPayload.reminderTime?.let { DateUtils.startOfDayMillis(it) })) {
                        showSnoozeNotification(eventType)
                    } else {
                        notificationPayload.apply {
                            isNotificationSnoozed = false
                        }
                        scheduleConditionNotification(notificationPayload)
                    }
                    when (eventType) {
                        EventLogged.DAY_OF_INFUSION -> {
                            trackAnalyticsEvent(
                                ScreenType.LOCAL_NOTIFICATION_INFUSION_DAY,
                                EventType.TAP_SNOOZE
                            )
                        }

                        EventLogged.DAY_AFTER_INFUSION -> {
                            trackAnalyticsEvent(
                                ScreenType.LOCAL_NOTIFICATION_INFUSION_NEXT_DAY,
                                EventType.TAP_SNOOZE
                            )
                        }

                        else -> {}
                    }
                }
            }

            else -> {

            }
        }
    }


    /**
     * Sets one exact alarm, keyed by requestCode, that can fire while the device is idle. Without
     * overrideIntent it builds a "show_notification" intent for the type and first overwrites the
     * payload's reminderTime with specificTriggerTime. That changes the caller's object, which is
     * also the one handed to AlarmSettingsSave. A trigger time already in the past, such as the 0L
     * fallback callers pass when no time is known, makes AlarmManager deliver the alarm right
     * away.
     */
    fun setAlarm(
        notificationType: EventLogged,
        specificTriggerTime: Long,
        requestCode: Int,
        overrideIntent: Intent? = null,
        notificationPayload: NotificationPayload? = null,
    ) {
        val schedulingIntent = overrideIntent ?: run {
            val payload = notificationPayload?.apply {
                reminderTime = specificTriggerTime
            }

            NotificationReceiver.createIntent(context, "show_notification", notificationType.value, payload)
        }
        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code and an
        // equal intent before creating this one, so stale extras from an earlier schedule are not
        // delivered.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            schedulingIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // The record is handed off on its own IO coroutine while the alarm below is set at once on
        // the calling thread, so there is no ordering between the two.
        CoroutineScope(Dispatchers.IO).launch(
            block = AlarmSettingsSave(
                requestCode,
                specificTriggerTime,
                notificationType,
                notificationPayload,
                this,
            ),
        )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP reads the trigger as wall-clock epoch millis and wakes the device to deliver
        // it.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            specificTriggerTime,
            pendingIntent
        )
    }

    /**
     * Cancels the alarm whose PendingIntent matches requestCode and schedulingIntent, then removes
     * the stored record with the same request code. A null flag falls back to the flags setAlarm
     * uses.
     */
    internal fun cancelAlarmAndDelete(
        requestCode: Int,
        schedulingIntent: Intent,
        flag: Int?
    ) {
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            schedulingIntent,
            flag ?: (PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        )
        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
        deleteNotificationFromDB(requestCode)
    }

    /**
     * Builds an ongoing, high-priority service-category notification on its own channel and
     * returns it without posting it. The title falls back to the brandTitle string when
     * configString is null, and the body is reused for the expanded big-text view.
     */
    fun buildLorriDexScannerNotification(): Notification {
        val title =
            notificationConfigurator.configString ?: context.getString(R.string.brandTitle)
        val body = notificationConfigurator.getScannerNotificationBody()
        val channelId = "lorridex_scanner"
        val channelName = "LorriDex Scanner"
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Runs on every call. For a channel id that already exists, the platform does not change
        // the channel's importance.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH,
            ),
        )

        return NotificationCompat.Builder(context, channelId)
            .setContentTitle(title)
            .setContentText(body)
            .setSmallIcon(R.drawable.notificationIcon)
            .setOngoing(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_SERVICE)
            .build()
    }

    /**
     * Runs when an alarm for notificationEvent fires. Most types are shown only when
     * isGlobalNotificationEnabled is true. DOSAGE is gated inside handleDosageNotification by the
     * medication setting, and the two dosage-status types are not gated at all. Branches that
     * return stop there, and any branch that falls through reaches sendScheduleBroadcast to set up
     * the next occurrence.
     */
    fun showNotification(notificationEvent: EventLogged, notificationPayload: NotificationPayload?) {
        when (notificationEvent) {
            EventLogged.SYMPTOMS_INACTIVITY -> {
                if (isGlobalNotificationEnabled() && isSymptomNotificationEnabled()) {
                    showSymptomsInactivityNotification()
                }
            }

            // These three return only after showing. With notifications off they fall through and
            // broadcast a reschedule with the same payload.
            EventLogged.DAY_AFTER_FLARE_LOGGED,
            EventLogged.FIRST_ONGOING_FLARE_REMINDER,
            EventLogged.SECOND_ONGOING_FLARE_REMINDER -> {
                if (isGlobalNotificationEnabled()) {
                    showFlareOngoingNotification(notificationEvent)
                    return
                }
            }

            // Log-flare reminders return in every case and are not rescheduled from here. Their
            // alarms come from scheduleNotification and timeZoneChange.
            EventLogged.FIRST_LOG_FLARE_REMINDER, EventLogged.SECOND_LOG_FLARE_REMINDER -> {
                if (isGlobalNotificationEnabled()) {
                    showLogFlareNotification(notificationEvent)
                }
                return
            }

            // handleDosageNotification runs to completion first. The scheduling of the next DOSAGE
            // reminder and the record removal then each launch their own coroutine. The next
            // reminder is requested even when the medication setting is off.
            EventLogged.DOSAGE -> {
                CoroutineScope(Dispatchers.IO).launch {
                    handleDosageNotification(notificationEvent, notificationPayload)
                    scheduleNextDosageOrDosagePlusOneNotification(notificationEvent, notificationPayload)
                    deleteNotificationFromDB(notificationEvent.value)
                }
                return
            }

            // Unlike DOSAGE, the global setting gates both the reminder and its rescheduling here.
            EventLogged.DOSAGE_PLUS_ONE_DAY -> {
                if (isGlobalNotificationEnabled()) {
                    CoroutineScope(Dispatchers.IO).launch {
                        handleDosagePlusOneDayNotification(notificationEvent, notificationPayload)
                        scheduleNextDosageOrDosagePlusOneNotification(notificationEvent, notificationPayload)
                        deleteNotificationFromDB(notificationEvent.value)
                    }
                }
                return
            }

            // InfusionSnoozeNotificationTask gets the payload, this manager and the event. No
            // reschedule broadcast is sent from this branch.
            EventLogged.DAY_OF_INFUSION, EventLogged.DAY_BEFORE_INFUSION, EventLogged.DAY_AFTER_INFUSION -> {
                if (isGlobalNotificationEnabled()) {
                    CoroutineScope(Dispatchers.IO).launch(
                        block = InfusionSnoozeNotificationTask(
                            notificationPayload,
                            this,
                            notificationEvent,
                        ),
                    )
                }
                return
            }

            // The record removed is the one scheduleInjectionSupportNotification created for this
            // reminder date. It is found by recomputing the same offset from reminderTime, and a
            // null reminderTime leaves the bare event value. The branch then falls through to the
            // broadcast.
            EventLogged.INJECTION_SUPPORT -> {
                if (isGlobalNotificationEnabled()) {
                    showInjectionSupportNotification()
                    // The record is keyed by the event value plus a date-derived offset
                    deleteNotificationFromDB(
                        notificationEvent.value + abs(
                            notificationPayload?.reminderTime?.let { time ->
                                DateUtils.formatMillisLocalized(time, "ddMMMyyyy", AppLocales.LOCALE)?.let { formatted ->
                                    DateUtils.parseEpochMillis(formatted, "ddMMMyyyy").toInt()
                                }
                            } ?: 0,
                        ),
                    )
                }
            }

            EventLogged.HCP_LOGBOOK_REPORT -> {
                if (isGlobalNotificationEnabled()) {
                    showHcpLogbookReportNotification()
                }
            }

            // When either setting is off, this falls through and broadcasts a reschedule instead
            // of showing.
            EventLogged.TOPICAL_REMINDER -> {
                if (isGlobalNotificationEnabled() && isTopicalNotificationEnabled()) {
                    buildTopicalNotification(notificationPayload)
                    return
                }
            }

            // Dosage results are posted at once, with no settings check and no rescheduling.
            EventLogged.DOSAGE_ERROR -> {
                showDosageStatusNotification(false)
                return
            }

            EventLogged.DOSAGE_SUCCESS -> {
                showDosageStatusNotification(true)
                return
            }

            else -> {}
        }


        // Reached by SYMPTOMS_INACTIVITY, INJECTION_SUPPORT, HCP_LOGBOOK_REPORT and unlisted
        // types, and by the flare-ongoing and topical types when their gate is closed. It asks for
        // the next alarm through a "schedule_notification" broadcast.
        sendScheduleBroadcast(notificationEvent, notificationPayload)
    }

    /**
     * Turns a schedule request into an alarm through setAlarm, choosing the trigger time and
     * request code by type. Most types use the bare event value as the request code, so a new
     * alarm of that type replaces the old one. Infusion types add a date-derived offset so each
     * infusion date keeps its own alarm. Injection support and topical reminders are passed to
     * their own schedulers.
     */
    fun scheduleNotification(eventLogged: EventLogged, notificationPayload: NotificationPayload?) {
        when (eventLogged) {
            EventLogged.SYMPTOMS_INACTIVITY -> {
                try {
                    // The interval depends on the stored selected condition. A missing condition
                    // throws into the catch below, and an interval of -1 skips the alarm. In both
                    // cases no alarm is set here and an earlier one is left as it was.
                    preferenceManager.getString("selected_condition")?.let { conditionId ->

                        val inactivityInterval = notificationConfigurator.getSymptomInactivityInterval(conditionId)
                        if (inactivityInterval != -1) {
                            setAlarm(
                                notificationType = eventLogged,
                                specificTriggerTime = notificationConfigurator.computeTriggerTime(
                                    notificationType = NotificationType.SYMPTOMS_INACTIVITY,
                                    notificationPayload = notificationPayload,
                                    interval = inactivityInterval.toLong(),
                                    triggerTimeHours = LocalNotification.SymptomInactivity.triggerTimeHour,
                                    triggerTimeMinute = LocalNotification.SymptomInactivity.triggerTimeMinutes,
                                ),
                                requestCode = eventLogged.value,
                                overrideIntent = null,
                                notificationPayload,
                            )
                        }
                    } ?: throw IllegalArgumentException("Condition Id is null")
                } catch (exception: Exception) {
                    Logger.debug(exception.stackTrace.toString())
                }
            }

            EventLogged.DAY_AFTER_FLARE_LOGGED,
            EventLogged.FIRST_ONGOING_FLARE_REMINDER,
            EventLogged.SECOND_ONGOING_FLARE_REMINDER -> {
                // A payload without reminderTime gives 0L, which fires at once.
                setAlarm(
                    notificationType = eventLogged,
                    specificTriggerTime = notificationPayload?.reminderTime ?: 0L,
                    requestCode = eventLogged.value,
                    overrideIntent = null,
                    notificationPayload,
                )
            }

            EventLogged.FIRST_LOG_FLARE_REMINDER, EventLogged.SECOND_LOG_FLARE_REMINDER -> {
                // A reminder time in the past, or no time at all, cancels the alarm of that type
                // instead of setting one.
                notificationPayload?.reminderTime
                    ?.let { delayedTime ->
                        // check if the time set is in future
                        if (delayedTime >= DateUtils.nowMillis()) {
                            setAlarm(
                                notificationType = eventLogged,
                                specificTriggerTime = delayedTime,
                                requestCode = eventLogged.value,
                                overrideIntent = null,
                                notificationPayload = notificationPayload,
                            )
                        } else {
                            cancelAlarm(null, null, eventLogged)
                        }
                    } ?: run {
                    cancelAlarm(null, null, eventLogged)
                }
            }

            // Both dose types use the bare event value, so the dose-day and day-after alarms each
            // keep at most one PendingIntent per request code.
            EventLogged.DOSAGE, EventLogged.DOSAGE_PLUS_ONE_DAY -> {
                setAlarm(
                    notificationType = eventLogged,
                    specificTriggerTime = notificationPayload?.reminderTime ?: 0L,
                    requestCode = eventLogged.value,
                    overrideIntent = null,
                    notificationPayload = notificationPayload,
                )
            }

            // The offset formats infusionDate as a ddMMMyyyy day string in the app locale and
            // parses it back, so any two times on the same day give the same offset. toInt keeps
            // only the low 32 bits of that millisecond value, and abs is then applied. DAY_OF and
            // DAY_BEFORE take their trigger from the payload's reminderTime.
            EventLogged.DAY_OF_INFUSION, EventLogged.DAY_BEFORE_INFUSION -> {
                setAlarm(
                    notificationType = eventLogged,
                    specificTriggerTime = notificationPayload?.reminderTime ?: 0L,
                    requestCode = eventLogged.value +
                            abs(
                                notificationPayload?.infusionDate?.let { time ->
                                    DateUtils.formatMillisLocalized(time, "ddMMMyyyy", AppLocales.LOCALE)?.let { formatted ->
                                        DateUtils.parseEpochMillis(formatted, "ddMMMyyyy").toInt()
                                    }
                                } ?: 0,
                            ),
                    overrideIntent = null,
                    notificationPayload,
                )
            }

            // The trigger is derived from infusionDate by getDayAfterInfusionTrigger, not taken
            // from reminderTime. A null infusionDate gives trigger 0L and a request code equal to
            // the bare event value.
            EventLogged.DAY_AFTER_INFUSION -> {
                setAlarm(
                    notificationType = eventLogged,
                    getDayAfterInfusionTrigger(
                        notificationPayload?.infusionDate
                    ) ?: 0L,
                    requestCode = eventLogged.value +
                            abs(
                                notificationPayload?.infusionDate?.let { time ->
                                    DateUtils.formatMillisLocalized(time, "ddMMMyyyy", AppLocales.LOCALE)?.let { formatted ->
                                        DateUtils.parseEpochMillis(formatted, "ddMMMyyyy").toInt()
                                    }
                                } ?: 0,
                            ),
                    overrideIntent = null,
                    notificationPayload,
                )
            }

            EventLogged.INJECTION_SUPPORT -> {
                scheduleInjectionSupportNotification()
            }

            // The logbook alarm time comes from computeTriggerTime, using the payload and the
            // logbook interval, hour and minute.
            EventLogged.HCP_LOGBOOK_REPORT -> {
                setAlarm(
                    notificationType = eventLogged,
                    specificTriggerTime = notificationConfigurator.computeTriggerTime(
                        notificationType = NotificationType.HCP_LOGBOOK_REPORT,
                        notificationPayload = notificationPayload,
                        interval = LocalNotification.LogbookReportReminder.interval,
                        triggerTimeHours = LocalNotification.LogbookReportReminder.triggerTimeHour,
                        triggerTimeMinute = LocalNotification.LogbookReportReminder.triggerTimeMinutes,
                    ),
                    requestCode = eventLogged.value,
                    overrideIntent = null,
                    notificationPayload,
                )
            }

            EventLogged.TOPICAL_REMINDER -> {
                scheduleTopicalNotification(notificationPayload)
            }

            else -> {}
        }
    }

    /**
     * Rebuilds every time-based reminder after a zone change, because alarms are set in absolute
     * epoch millis while their times were worked out from local clock times. Everything runs on
     * one IO coroutine. Many steps launch further coroutines or broadcasts, so those finish in no
     * set order.
     */
    fun timeZoneChange() {
        CoroutineScope(Dispatchers.IO).launch {
            scheduleNextDosageOrDosagePlusOneNotification(
                EventLogged.DOSAGE,
                NotificationPayload(
                    productId = medicationRepository.getSerialNumber(),
                ),
            )
            // The latest symptom's update time becomes the reminderTime of the inactivity schedule
            // request. It is null when there are no symptoms.
            val latestSymptomTime = symptomRecordRepository
                .getLatestSymptom()
                ?.updatedAt
                ?.toEpochMilli()
            sendScheduleBroadcast(
                EventLogged.SYMPTOMS_INACTIVITY,
                NotificationPayload(
                    productId = medicationRepository.getSerialNumber(),
                    reminderTime = latestSymptomTime,
                ),
            )
            // The day-after reminder for the previous dose is kept only while now is before the
            // end of the day after that dose. Past that point, the day-after reminder for the next
            // dose is requested instead. For example, a previous dose on the 5th keeps the
            // reminder for the 6th until the end of the 6th.
            val nextDose = medicationRepository.getNextDose()
            val dayAfterPreviousDose = nextDose
                ?.previousDoseDate
                ?.let { DateUtils.plusDaysMillis(it, 1) }
            if (DateUtils.nowMillis().isLessThan(dayAfterPreviousDose?.let { DateUtils.endOfDayMillis(it) })) {
                scheduleDayPlusOneNotification(
                    NotificationPayload(
                        productId = medicationRepository.getSerialNumber(),
                        dosageDate = nextDose?.previousDoseDate,
                    ),
                )
            } else {
                scheduleNextDosageOrDosagePlusOneNotification(
                    EventLogged.DOSAGE_PLUS_ONE_DAY,
                    NotificationPayload(
                        productId = medicationRepository.getSerialNumber(),
                    ),
                )
            }
            // Infusion alarms are cancelled and re-broadcast inside resetInfusionReminders, and
            // the log-flare records are dropped so the alarms set below replace them.
            resetInfusionReminders()
            deleteNotificationFromDB(EventLogged.FIRST_LOG_FLARE_REMINDER.value)
            deleteNotificationFromDB(EventLogged.SECOND_LOG_FLARE_REMINDER.value)

            // Log-flare reminders fire 11 and 31 days after the stored date
            val logFlareStartDate = appSettingsRepository.getLogFlareStartDate()?.toInstant()?.toEpochMilli()
            // Each log-flare alarm is set only if its time has not passed. The payload carries the
            // start date as dosageDate.
            val firstReminderTime = getLogFlareReminderTime(logFlareStartDate, 11)
            if (DateUtils.toInstantOrNow(firstReminderTime).toEpochMilli() >= DateUtils.nowMillis()) {
                val eventLogged = EventLogged.FIRST_LOG_FLARE_REMINDER
                setAlarm(
                    notificationType = eventLogged,
                    specificTriggerTime = firstReminderTime,
                    requestCode = eventLogged.value,
                    notificationPayload = NotificationPayload(
                        dosageDate = logFlareStartDate,
                        reminderTime = firstReminderTime,
                    ),
                )
            }
            val secondReminderTime = getLogFlareReminderTime(logFlareStartDate, 31)
            if (DateUtils.toInstantOrNow(secondReminderTime).toEpochMilli() >= DateUtils.nowMillis()) {
                val eventLogged = EventLogged.SECOND_LOG_FLARE_REMINDER
                setAlarm(
                    notificationType = eventLogged,
                    specificTriggerTime = secondReminderTime,
                    requestCode = eventLogged.value,
                    notificationPayload = NotificationPayload(
                        dosageDate = logFlareStartDate,
                        reminderTime = secondReminderTime,
                    ),
                )
            }

            // Topical and injection-support reminders are rebuilt from their start data.
            // removeAlarmSettings is called with the bare injection-support value before its
            // alarms are set again.
            val topicalStartDate = appSettingsRepository.getTopicalStartDate()?.toInstant()?.toEpochMilli()
            scheduleTopicalNotification(NotificationPayload(dosageDate = topicalStartDate))
            appSettingsRepository.removeAlarmSettings(EventLogged.INJECTION_SUPPORT.value)
            scheduleInjectionSupportNotification()
            // The logbook alarm is cancelled and set again from the first symptom's date.
            resetLogbookReportNotificationSchedule()
        }
    }

    /**
     * Shows the day-after reminder only if no dose counts as logged between dosageDate and the
     * following day. Auto-injector entries count only when userConfirmed is true, and other
     * entries always count. A missing payload or product id returns before anything is cancelled.
     */
    @Suppress("ComplexMethod")
    suspend fun handleDosagePlusOneDayNotification(
        eventType: EventLogged,
        notificationPayload: NotificationPayload?,
    ) {
        if (notificationPayload == null || notificationPayload.productId == null) return
        val dosageDate = DateUtils.toInstantOrNow(notificationPayload.dosageDate)
        val dosages = medicationRepository.getDosagesForDay(
            dosageDate.toEpochMilli(),
            DateUtils.toInstantOrNow(
                notificationPayload.dosageDate?.let {
                    DateUtils.plusDaysMillis(it, 1, false)
                },
            ).toEpochMilli(),
        )
        val filteredDosages = dosages?.filter { dosage ->
            if (dosage.supportingInformation?.doseLogType == LC3DosageLogType.AUTO_INJECTOR.value) {
                dosage.supportingInformation?.userConfirmed == true
            } else {
                true
            }
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // cancel current dosage day notification if any
        notificationManager.cancel(EventLogged.DOSAGE.value)

        // no confirmed dose logged and the day after the dosage date is today
        if (filteredDosages.isNullOrEmpty()) {
            // The reminder is posted only on the day after dosageDate, compared at noon. For
            // example, dosageDate on the 5th posts on the 6th but not on the 7th.
            notificationPayload.dosageDate?.let { date ->
                if (DateUtils.noonMillisInZone(
                        DateUtils.plusDaysMillis(date, 1),
                    ) == DateUtils.todayNoonMillis()
                ) {
                    buildSnoozeNotification(notificationPayload, eventType)
                }
            }
        }
    }

    /**
     * Posts the dose-day reminder only if medication notifications are on, a product id is present
     * and no dose is logged for today. The day that must equal today is the last sync day when a
     * sync happened today, and otherwise the payload's dosageDate. When neither matches, nothing
     * is shown.
     */
    suspend fun handleDosageNotification(
        eventType: EventLogged,
        notificationPayload: NotificationPayload?,
    ) {
        if (!isMedicationNotificationEnabled() || notificationPayload?.productId == null) return
        var shouldShowSnooze = false
        val today = LocalDateTime.now()
        val dosages = medicationRepository.getDosagesForDay(
            DateUtils.toUtcMillis(today),
        )
        val lastSyncTime = medicationRepository.getLastSyncTime()
        if (lastSyncTime != null && DateUtils.todayNoonMillis() == DateUtils.noonMillisInZone(lastSyncTime)) {
            if (dosages.isNullOrEmpty()) {
                shouldShowSnooze = true
            }
        } else {
            notificationPayload.dosageDate?.let { dosageDate ->
                val timeMillis = DateUtils
                    .todayNoonMillis()
                if (timeMillis == DateUtils.noonMillisInZone(dosageDate)) {
                    if (dosages.isNullOrEmpty()) {
                        shouldShowSnooze = true
                    }
                }
            }
        }

        // A reminder time earlier today by more than a minute suppresses the reminder. For
        // example, a reminder at 08:00 checked at 08:00:30 still shows, but checked at 09:00 it
        // does not. With no reminderTime, the decision above stands.
        notificationPayload.reminderTime?.let { payloadSnoozeTime ->
            shouldShowSnooze = shouldShowSnooze && !isWithinReminderWindow(payloadSnoozeTime)
        }

        if (shouldShowSnooze) {
            buildSnoozeNotification(notificationPayload, eventType)
        }
    }

    // True when the reminder was today and more than a minute ago
    internal fun isWithinReminderWindow(reminderTime: Long): Boolean {
        val now = ZonedDateTime.now()
        val reminder = DateUtils.toZonedDateTime2(reminderTime)
        return DateUtils.isSameDay(reminder, now) && now.minusMinutes(1L) > reminder
    }

    /**
     * Removes only the first stored record with this request code, on its own IO coroutine, and
     * does nothing when none matches. Callers get no signal when it completes.
     */
    fun deleteNotificationFromDB(requestCode: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            val scheduledNotificationList = appSettingsRepository.getAllAlarmSettings()
            // The record with this request code is deleted, so a reboot does not set its alarm again.
            scheduledNotificationList.firstOrNull { alarmSettings ->
                alarmSettings.requestCode == requestCode
            }?.let { matchingEntity ->
                appSettingsRepository.removeAlarmSettingsByRequestCode(matchingEntity.requestCode)
            }
        }
    }

    @Suppress("NestedBlockDepth")
    suspend fun resetInfusionReminders() {
        cancelAlarm(null, null, EventLogged.DAY_OF_INFUSION)
        cancelAlarm(null, null, EventLogged.DAY_BEFORE_INFUSION)
        cancelAlarm(null, null, EventLogged.DAY_AFTER_INFUSION)
        val infusionSchedules = medicationRepository.getInfusionSchedules()
        // A null schedule list leaves every infusion alarm cancelled and nothing new requested.
        infusionSchedules?.let { entries ->
            entries.forEach { entry ->
                entry.eventValue?.eventDate?.let { eventDate ->
                    val trigger = entry.eventValue?.reminderTime?.split(":")?.let { parts ->
                        parts.getOrNull(0)?.let { hourText ->
                            val hour = hourText.toInt()
                            parts.getOrNull(1)?.let { minuteText ->
                                LocalTime.of(hour, minuteText.toInt(), 0, 0)
                                    .atDate(DateUtils.toInstantOrNow(entry.eventValue?.eventDate).atZone(ZoneId.systemDefault()).toLocalDate())
                                    .let { DateUtils.localToInstant(it).toEpochMilli() }
                            }
                        }
                    }

                    entry.eventValue?.let {
                        it.remindMeDayOf?.let {
                            if (it) {
                                trigger?.let {
                                    // Only triggers at most one second in the past are broadcast,
                                    // and older ones are skipped.
                                    if (it >= DateUtils.oneSecondAgoMillis()) {
                                        sendScheduleBroadcast(
                                            EventLogged.DAY_OF_INFUSION,
                                            NotificationPayload(
                                                notificationType = NotificationType.DAY_OF_INFUSION.value,
                                                reminderTime = it,
                                                infusionDate = eventDate,
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    entry.eventValue?.let {
                        it.remindMeDayBefore?.let {
                            if (it) {
                                // The day-before time is the same clock time one day earlier. For
                                // example, 09:00 on the 10th becomes 09:00 on the 9th, and it must
                                // also not be past.
                                trigger?.let { DateUtils.minusDaysMillis(it, 1) }?.let { dayBeforeTrigger ->
                                    if (dayBeforeTrigger >= DateUtils.oneSecondAgoMillis()) {
                                        sendScheduleBroadcast(
                                            EventLogged.DAY_BEFORE_INFUSION,
                                            NotificationPayload(
                                                notificationType = NotificationType.DAY_BEFORE_INFUSION.value,
                                                reminderTime = dayBeforeTrigger,
                                                infusionDate = eventDate,
                                            ),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The day-after request is sent for every dated entry, with no flag and no
                    // past-time check. Its time comes from getDayAfterInfusionTrigger.
                    sendScheduleBroadcast(
                        EventLogged.DAY_AFTER_INFUSION,
                        NotificationPayload(
                            notificationType = NotificationType.DAY_AFTER_INFUSION.value,
                            reminderTime = getDayAfterInfusionTrigger(entry.eventValue?.eventDate) ?: 0L,
                            infusionDate = eventDate,
                        ),
                    )
                }
            }
        }
    }

    /**
     * Works out the next dose-day or day-after reminder time on an IO coroutine and requests it
     * through a schedule broadcast. Nothing happens without a payload and product id, or when the
     * repository has no next dose.
     */
    fun scheduleNextDosageOrDosagePlusOneNotification(
        eventLogged: EventLogged,
        notificationPayload: NotificationPayload?,
    ) {
        if (notificationPayload != null && notificationPayload.productId != null) {
            CoroutineScope(Dispatchers.IO).launch {
                val nextDose: NextDoseModel? = medicationRepository.getNextDose()
                val lastSyncTime = medicationRepository.getLastSyncTime()
                if (nextDose == null) return@launch
                val nextDoseDate = nextDose.nextDoseDate

                // The base day is the last sync time when the payload has no dosageDate and
                // compareDates of today's noon and the sync time is not negative. Otherwise it is
                // nextDoseDate. With no sync at all the base is null.
                val nextDoseDateNoon = if (lastSyncTime != null) {
                    if (notificationPayload.dosageDate == null &&
                        DateUtils.compareDates(
                            DateUtils.todayNoonMillis(),
                            lastSyncTime,
                        ) >= 0
                    ) {
                        lastSyncTime
                    } else {
                        nextDoseDate
                    }
                } else {
                    null
                }
                // DOSAGE_PLUS_ONE_DAY moves the base one day on. For DOSAGE, a null base stays
                // null.
                val nextDoseDateForNotification: Instant? = if (eventLogged == EventLogged.DOSAGE_PLUS_ONE_DAY) {
                    DateUtils.toInstantOrNow(
                        nextDoseDateNoon?.let {
                            DateUtils.plusDaysMillis(it, 1)
                        },
                    )
                } else {
                    nextDoseDateNoon?.let { DateUtils.toInstantOrNow(it) }
                }
                val doseTime: String? = medicationRepository.getReminderTime()
                // The reminder time holds the dose time as "HH:mm". For example, "08:00" with a next
                // dose date of the 5th gives 08:00 local time on the 5th.
                val trigger = doseTime?.split(":")?.let { parts ->
                    parts.getOrNull(0)?.let { hourText ->
                        val hour = hourText.toInt()
                        parts.getOrNull(1)?.let { minuteText ->
                            LocalTime.of(hour, minuteText.toInt(), 0, 0)
                                .atDate(nextDoseDateForNotification?.atZone(ZoneId.systemDefault())?.toLocalDate())
                                .let { DateUtils.localToInstant(it).toEpochMilli() }
                        }
                    }
                }

                // A fresh payload is built, and only description and productId are copied from the
                // caller's. dosageDate is nextDoseDate even when the trigger's day came from the
                // sync time.
                val payload = NotificationPayload().apply {
                    description = notificationPayload.description
                    productId = notificationPayload.productId
                    notificationType =
                        if (eventLogged == EventLogged.DOSAGE_PLUS_ONE_DAY) {
                            NotificationType.DOSAGE_PLUS_ONE_DAY.value
                        } else {
                            NotificationType.DOSAGE.value
                        }
                    reminderTime = trigger
                    dosageDate = nextDoseDate
                }
                sendScheduleBroadcast(eventLogged, payload)
            }
        }
    }

    /**
     * Each log-flare event posts under its own value, so the first and second reminders use
     * separate notification ids.
     */
    fun showLogFlareNotification(eventType: EventLogged) {
        val notificationType = NotificationType.LOG_FLARE

        postNotification(
            notificationConfigurator.getFlareBody(notificationType),
            notificationConfigurator.getFlareTitle(notificationType),
            eventType.value,
            notificationConfigurator.getLogFlareGoToAppLabel(),
        )
    }

    /**
     * The symptom-inactivity notice gets no action button.
     */
    fun showSymptomsInactivityNotification() {
        val notificationType = NotificationType.SYMPTOMS_INACTIVITY
        postNotification(
            notificationConfigurator.getMessage(notificationType),
            notificationConfigurator.getTitle(notificationType),
            EventLogged.SYMPTOMS_INACTIVITY.value,
            null,
        )
    }

    /**
     * Same id scheme as the log-flare notice, with the ongoing-flare texts and label.
     */
    private fun showFlareOngoingNotification(eventType: EventLogged) {
        val notificationType = NotificationType.FLARE_ONGOING
        postNotification(
            notificationConfigurator.getFlareMessage(notificationType),
            notificationConfigurator.getFlareTitle(notificationType),
            eventType.value,
            notificationConfigurator.getFlareOngoingGoToAppLabel(),
        )
    }

    /**
     * Called from processNotification to set the alarm again for a snoozed reminder, using the
     * bare event value as the request code. The local named interval holds the trigger time that
     * computeTriggerTime returns for the payload's type and the selected condition's inactivity
     * interval. It stays 0L when there is no condition or the interval is -1, and setAlarm then
     * fires at once.
     */
    fun scheduleConditionNotification(notificationPayload: NotificationPayload) {
        val eventType = toEventLogged(notificationPayload.notificationType) ?: return
        val requestCode = eventType.value
        val notificationType = NotificationType.fromValue(notificationPayload.notificationType ?: "")
            ?: return
        val conditionId = preferenceManager.getString("selected_condition")
        var interval = 0L
        try {
            conditionId?.let {
                val inactivityInterval = notificationConfigurator.getSymptomInactivityInterval(it)
                if (inactivityInterval != -1) {
                    interval = notificationConfigurator.computeTriggerTime(
                        notificationType = notificationType,
                        notificationPayload = null,
                        interval = inactivityInterval.toLong(),
                    )
                }
            } ?: throw IllegalArgumentException("Condition Id is null")
        } catch (exception: Exception) {
            Logger.debug(exception.stackTrace.toString())
        }
        setAlarm(eventType, interval, requestCode, null, notificationPayload)
    }

    /**
     * True once now plus dosageSnoozeTime minutes reaches notificationDate plus
     * dosageSnoozeThresholdDays days. For example, with a date of noon on the 5th, a threshold of
     * 1 day and a snooze time of 30, the result becomes true at 11:30 on the 6th.
     */
    fun isNotificationDue(notificationDate: Long?): Boolean {
        val systemZone = ZoneId.systemDefault()
        val thresholdDays = notificationConfigurator.dosageSnoozeThresholdDays

        val targetZonedDateTime: ZonedDateTime? =
            notificationDate?.let {
                DateUtils.toZonedDateTime2(it)?.let { time ->
                    DateUtils.plusDays2(time, thresholdDays.toInt())
                }
            }

        val epochMillis = ZonedDateTime.now().toInstant().toEpochMilli()
        val currentZonedDateTime = Instant
            .ofEpochMilli(epochMillis)
            .atZone(systemZone)
            .plusMinutes(notificationConfigurator.dosageSnoozeTime)

        return currentZonedDateTime.isAfter(targetZonedDateTime) || currentZonedDateTime.isEqual(targetZonedDateTime)
    }

    /**
     * Posts a reminder under id eventType.value, with a go-to-app action and, for a payload not
     * yet snoozed, a snooze action. The text and the snooze broadcast's request code depend on the
     * type. DAY_BEFORE_INFUSION gets no snooze label and keeps request code -1, and unlisted types
     * keep empty texts.
     */
    suspend fun buildSnoozeNotification(notificationPayload: NotificationPayload, eventType: EventLogged?) {
        var isDosageSnoozed = notificationPayload.isNotificationSnoozed
        val channelId = "LillyTogether"
        if (eventType == null) return

        var requestCode = -1
        var snoozeLabel = ""
        var title = ""
        var body = ""
        // Snooze request codes are a per-type base plus the product id hash
        when (eventType) {
            EventLogged.DOSAGE -> {
                // The starter-dose title is used only when the configurator flag is off and the
                // dose date falls on the last sync day. A null from isStarterDose counts as not a
                // starter dose.
                title = if (!notificationConfigurator.isConfigFlagSet() &&
                    isStarterDose(notificationPayload.dosageDate) == true
                ) {
                    notificationConfigurator.getStarterDoseTitle(NotificationType.DOSAGE)
                        .replaceProduct(notificationPayload.productId ?: "")
                } else {
                    notificationConfigurator.getTitle(NotificationType.DOSAGE)
                        .replaceProduct(notificationPayload.productId ?: "")
                }
                // The double-dose message is chosen when the first value from checkDoseForDate is
                // true.
                body = if (medicationRepository.checkDoseForDate(notificationPayload.dosageDate).first) {
                    notificationConfigurator.getDoubleDoseMessage(NotificationType.DOSAGE)
                        .replaceProduct(notificationPayload.productId ?: "")
                } else {
                    notificationConfigurator.getSingleDoseMessage(NotificationType.DOSAGE)
                        .replaceProduct(notificationPayload.productId ?: "")
                }
                // For example, product id "abc" hashes to 96354, giving 97354. A negative hash
                // lowers the code, and the sum wraps on Int overflow.
                requestCode = 1000.withProductIdHash(notificationPayload)
                snoozeLabel = notificationConfigurator.getDosageSnoozeLabel()
            }

            EventLogged.DOSAGE_PLUS_ONE_DAY -> {
                title = notificationConfigurator.getDosageReminderTitle()
                    .replaceProduct(notificationPayload.productId ?: "")
                body = notificationConfigurator.getDosageReminderBody()
                    .replaceProduct(notificationPayload.productId ?: "")
                requestCode = 1000.withProductIdHash(notificationPayload)
                snoozeLabel = notificationConfigurator.getDosageSnoozeLabel()
            }

            EventLogged.DAY_OF_INFUSION -> {
                title = notificationConfigurator.getDayOfInfusionTitle()
                body = notificationConfigurator.getDayOfInfusionBody()
                snoozeLabel = notificationConfigurator.getDayOfInfusionSnoozeLabel()
                requestCode = 4004.withProductIdHash(notificationPayload)
            }

            EventLogged.DAY_BEFORE_INFUSION -> {
                title = notificationConfigurator.getDayBeforeInfusionTitle()
                body = notificationConfigurator.getDayBeforeInfusionBody()
            }

            EventLogged.DAY_AFTER_INFUSION -> {
                title = notificationConfigurator.getDayAfterInfusionTitle()
                body = notificationConfigurator.getDayAfterInfusionBody()
                snoozeLabel = notificationConfigurator.getDayAfterInfusionSnoozeLabel()
                requestCode = 4005.withProductIdHash(notificationPayload)
            }

            else -> {
            }
        }
        val contentIntent = createContentPendingIntent(eventType.value)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The go-to-app action opens the splash screen, with the event value as both the intent
        // action and the analytics extra, wrapped with its declared parent stack.
        val activityIntent = Intent(eventType.value.toString())
        activityIntent.setClassName(context, "com.priveren.vc.ui.splash.SplashActivity")
        activityIntent.putExtra("openAppAnalyticsExtra", eventType.value)
        val actionIntent = createTaskStackPendingIntent(
            eventType.value,
            activityIntent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // Set before the snooze intent is built, so its payload carries the snoozed flag that
        // processNotification checks. The original value was captured above to decide whether to
        // offer snooze.
        notificationPayload.isNotificationSnoozed = true
        val snoozeIntent = PendingIntent.getBroadcast(
            context,
            requestCode,
            NotificationReceiver.createIntent(context, "handle_notification", null, notificationPayload),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )

        val builder = createNotificationBuilder(
            body,
            title,
        )
        builder.setContentIntent(contentIntent)
        when (eventType) {
            EventLogged.DOSAGE, EventLogged.DOSAGE_PLUS_ONE_DAY -> {
                builder.addAction(-1, notificationConfigurator.getDosageGoToAppLabel(), actionIntent)
            }

            EventLogged.DAY_OF_INFUSION, EventLogged.DAY_AFTER_INFUSION -> {
                builder.addAction(-1, notificationConfigurator.getDayOfInfusionGoToAppLabel(), actionIntent)
            }

            else -> {}
        }
        // A reminder that has already been snoozed once gets no second snooze action.
        if (!isDosageSnoozed) {
            builder.addAction(-1, snoozeLabel, snoozeIntent)
            isDosageSnoozed = true
        }

        notificationManager.createNotificationChannel(
            NotificationChannel(
                channelId,
                "Companion App Notification",
                NotificationManager.IMPORTANCE_HIGH,
            ),
        )

        // A failure to post is logged and not rethrown.
        try {
            notificationManager.notify(eventType.value, builder.build())
        } catch (exception: Exception) {
            Logger.warn(exception)
        }
    }

    fun clearNotificationRecord(notificationPayload: NotificationPayload) {
        // Unmapped types remove nothing.
        toEventLogged(notificationPayload.notificationType)?.let { deleteNotificationFromDB(it.value) }
    }

    /**
     * runBlocking blocks the calling thread until TopicalNotificationSettingRead finishes with the
     * AtomicReference. A value left null or false reads as disabled.
     */
    private fun isTopicalNotificationEnabled(): Boolean {
        val isEnabled = AtomicReference<Boolean?>(false)
        runBlocking(block = TopicalNotificationSettingRead(isEnabled, this))
        return isEnabled.get() == true
    }

    /**
     * With no symptom recorded, nothing changes. Otherwise, the first symptom's creation time,
     * parsed with its stored offset, gives the day whose end becomes reminderTime.
     * computeTriggerTime turns that and the logbook interval into the alarm time, and the old
     * alarm is cancelled first.
     */
    suspend fun resetLogbookReportNotificationSchedule() {
        symptomRecordRepository.getFirstSymptom()?.let { symptom ->
            val symptomDate = DateUtils.parseZonedDateTime(symptom.createdTimestamp.toString(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", symptom.createdTimeZoneOffsetMinutes)
            cancelAlarm(null, null, EventLogged.HCP_LOGBOOK_REPORT)
            val payload = NotificationPayload(
                reminderTime = DateUtils.endOfDayMillis(symptomDate.toInstant().toEpochMilli()),
            )
            setAlarm(
                notificationType = EventLogged.HCP_LOGBOOK_REPORT,
                specificTriggerTime = notificationConfigurator.computeTriggerTime(
                    notificationType = NotificationType.HCP_LOGBOOK_REPORT,
                    notificationPayload = payload,
                    interval = LocalNotification.LogbookReportReminder.interval,
                    triggerTimeHours = LocalNotification.LogbookReportReminder.triggerTimeHour,
                    triggerTimeMinute = LocalNotification.LogbookReportReminder.triggerTimeMinutes,
                ),
                requestCode = EventLogged.HCP_LOGBOOK_REPORT.value,
                notificationPayload = payload,
            )
        }
    }

    /**
     * Removes status notices that disagree with the new state. A dose result clears the
     * decryption, offline and dose-error notices. OFFLINE clears the dose-completed, decryption
     * and dose-error notices. Decryption or API failure clears the dose-completed, offline and
     * dose-error notices. CAI_DOSE_ERROR is cleared in every listed state and re-posted by
     * buildCAIStatusNotification when needed.
     */
    private fun clearPreviousLorriDexNotifications(lorriDexState: LorriDexState) {
        when (lorriDexState) {
            LorriDexState.SUCCESS_STATE,
            LorriDexState.INJECTION_ERROR_STATE,
            LorriDexState.DEVICE_ERROR_STATE -> {
                cancelNotification(EventLogged.CAI_DECRYPTION_ERROR.value)
                cancelNotification(EventLogged.CAI_OFFLINE_ERROR.value)
                cancelNotification(EventLogged.CAI_DOSE_ERROR.value)
            }

            LorriDexState.OFFLINE -> {
                cancelNotification(EventLogged.CAI_DOSE_COMPLETED.value)
                cancelNotification(EventLogged.CAI_DECRYPTION_ERROR.value)
                cancelNotification(EventLogged.CAI_DOSE_ERROR.value)
            }

            LorriDexState.DECRYPTION_ERROR, LorriDexState.API_FAILURE_STATE -> {
                cancelNotification(EventLogged.CAI_DOSE_COMPLETED.value)
                cancelNotification(EventLogged.CAI_OFFLINE_ERROR.value)
                cancelNotification(EventLogged.CAI_DOSE_ERROR.value)
            }

            else -> {}
        }
    }

    /**
     * Only these six types map. Any other value, including null, gives null, and
     * processNotification, scheduleConditionNotification, clearNotificationRecord and
     * cancelNotificationForPayload then do nothing.
     */
    private fun toEventLogged(type: String?): EventLogged? = when (type) {
        NotificationType.DOSAGE.value -> EventLogged.DOSAGE
        NotificationType.DOSAGE_PLUS_ONE_DAY.value -> EventLogged.DOSAGE_PLUS_ONE_DAY
        NotificationType.SYMPTOMS_INACTIVITY.value -> EventLogged.SYMPTOMS_INACTIVITY
        NotificationType.DAY_OF_INFUSION.value -> EventLogged.DAY_OF_INFUSION
        NotificationType.DAY_BEFORE_INFUSION.value -> EventLogged.DAY_BEFORE_INFUSION
        NotificationType.DAY_AFTER_INFUSION.value -> EventLogged.DAY_AFTER_INFUSION
        else -> null
    }

    /**
     * Blocks the caller until GlobalNotificationSettingRead has run. A value left null counts as
     * off.
     */
    internal fun isGlobalNotificationEnabled(): Boolean {
        val isEnabled = AtomicReference<Boolean?>(false)
        runBlocking(block = GlobalNotificationSettingRead(isEnabled, this))
        return isEnabled.get() == true
    }

    /**
     * Same blocking read, with MedicationNotificationSettingRead.
     */
    fun isMedicationNotificationEnabled(): Boolean {
        val isEnabled = AtomicReference<Boolean?>(false)
        runBlocking(block = MedicationNotificationSettingRead(isEnabled, this))
        return isEnabled.get() == true
    }

    /**
     * Same blocking read, with SymptomNotificationSettingRead.
     */
    fun isSymptomNotificationEnabled(): Boolean {
        val isEnabled = AtomicReference<Boolean?>(false)
        runBlocking(block = SymptomNotificationSettingRead(isEnabled, this))
        return isEnabled.get() == true
    }

    /**
     * Without a product id the base code is returned unchanged.
     */
    private fun Int.withProductIdHash(notificationPayload: NotificationPayload?): Int =
        this + (notificationPayload?.productId?.hashCode() ?: 0)

    /**
     * Posts the dose success or error result under its own id, using the texts for SUCCESS_STATE
     * or INJECTION_ERROR_STATE, with no settings check. If the notification service is
     * unavailable, nothing is posted.
     */
    private fun showDosageStatusNotification(isSuccess: Boolean) {
        val notificationId = if (isSuccess) EventLogged.DOSAGE_SUCCESS.value else EventLogged.DOSAGE_ERROR.value
        val state = if (isSuccess) LorriDexState.SUCCESS_STATE else LorriDexState.INJECTION_ERROR_STATE
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {
            val builder = createNotificationBuilder(
                notificationConfigurator.getLorriDexBody(state),
                notificationConfigurator.getLorriDexTitle(state),
            )
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "LillyTogether",
                    "Companion App Notification",
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            )
            try {
                notificationManager.notify(notificationId, builder.build())
            } catch (exception: Exception) {
                Logger.warn(exception)
            }
        }
    }

    /**
     * Creates the shared channel only when it is missing, so an existing channel and the user's
     * settings for it stay as they are.
     */
    fun ensureNotificationChannel() {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (notificationManager.getNotificationChannel("LillyTogether") == null) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "LillyTogether",
                    "Companion App Notification",
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            )
        }
    }

    /**
     * Removes only the notification posted under this id with no tag.
     */
    fun cancelNotification(notificationId: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notificationId)
    }

    fun cancelAllNotifications() {
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
    }

    fun cancelNotificationForPayload(notificationPayload: NotificationPayload) {
        toEventLogged(notificationPayload.notificationType)?.let { cancelNotification(it.value) }
    }

    /**
     * Returns the day after infusionDate at the configured trigger hour and minute. For example,
     * an infusion on the 10th with hour 9 and minute 30 gives 09:30 on the 11th. A null date gives
     * null.
     */
    fun getDayAfterInfusionTrigger(infusionDate: Long?): Long? {
        if (infusionDate != null) {
            return DateUtils.toZonedDateTime2(DateUtils.startOfDayMillis(DateUtils.plusDaysMillis(infusionDate, 1)))
                ?.withHour(notificationConfigurator.dayAfterInfusionTriggerHour.toInt())
                ?.withMinute(notificationConfigurator.dayAfterInfusionTriggerMinutes.toInt())
                ?.query(DateUtils.epochMillisQuery)
        }
        return null
    }

    /**
     * Every notification built here goes to the shared channel, so that channel must exist before
     * posting. Auto-cancel removes the notification when it is tapped.
     */
    fun createNotificationBuilder(message: String, title: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, "LillyTogether")
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.notificationIcon)
            .setAutoCancel(true)
            .setOngoing(false)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))

    /**
     * Builds the tap action that opens the splash screen, with the EventLogged name found for
     * notificationType as the intent action. The request code is the type plus requestCodeOffset,
     * so type 5 becomes 105. FLAG_UPDATE_CURRENT reuses an earlier matching PendingIntent and
     * replaces its extras. Types not listed get null, so their notifications have no tap action.
     */
    fun createContentPendingIntent(notificationType: Int, productId: String? = null): PendingIntent? {
        val intent = Intent(EventLogged.findByValue(notificationType).toString())
        intent.setClassName(context, "com.priveren.vc.ui.splash.SplashActivity")
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return when (notificationType) {
            EventLogged.SYMPTOMS_INACTIVITY.value -> {
                PendingIntent.getActivity(context, notificationType + requestCodeOffset, intent, flags)
            }

            EventLogged.INJECTION_SUPPORT.value,
            EventLogged.TOPICAL_REMINDER.value,
            EventLogged.FIRST_ONGOING_FLARE_REMINDER.value,
            EventLogged.DAY_AFTER_FLARE_LOGGED.value,
            EventLogged.SECOND_ONGOING_FLARE_REMINDER.value,
            EventLogged.FIRST_LOG_FLARE_REMINDER.value,
            EventLogged.SECOND_LOG_FLARE_REMINDER.value,
            EventLogged.HCP_LOGBOOK_REPORT.value -> {
                // These types pass their value to the splash screen as the analytics extra.
                intent.putExtra("openAppAnalyticsExtra", notificationType)
                PendingIntent.getActivity(context, notificationType + requestCodeOffset, intent, flags)
            }

            EventLogged.DOSAGE.value, EventLogged.DOSAGE_PLUS_ONE_DAY.value -> {
                intent.putExtra("PRODUCT_ID", productId)
                PendingIntent.getActivity(context, notificationType + requestCodeOffset, intent, flags)
            }

            EventLogged.CAI_DOSE_COMPLETED.value -> {
                // The timestamp records when the notification was built, not when it is tapped.
                intent.putExtra("caiDoseSuccess", DateUtils.nowMillis())
                PendingIntent.getActivity(context, notificationType + requestCodeOffset, intent, flags)
            }

            EventLogged.CAI_DECRYPTION_ERROR.value, EventLogged.CAI_DOSE_ERROR.value -> {
                PendingIntent.getActivity(context, notificationType + requestCodeOffset, intent, flags)
            }

            EventLogged.CAI_OFFLINE_ERROR.value -> {
                // The offline notice opens the intent from createSettingsIntent instead of the
                // splash screen.
                PendingIntent.getActivity(context, notificationType + requestCodeOffset, createSettingsIntent(), flags)
            }

            EventLogged.DAY_OF_INFUSION.value,
            EventLogged.DAY_BEFORE_INFUSION.value,
            EventLogged.DAY_AFTER_INFUSION.value -> {
                PendingIntent.getActivity(context, notificationType + requestCodeOffset, intent, flags)
            }

            else -> null
        }
    }

    /**
     * Infusion alarms carry a date offset, so their request codes are collected from every stored
     * record whose notificationType equals the event value. Any other type has the single bare
     * value.
     */
    suspend fun getRequestCode(notificationType: EventLogged): List<Int> {
        val requestCodeForNotifTypeList = ArrayList<Int>()
        return when (notificationType) {
            EventLogged.DAY_OF_INFUSION, EventLogged.DAY_BEFORE_INFUSION, EventLogged.DAY_AFTER_INFUSION -> {
                CoroutineScope(Dispatchers.IO).async {
                    appSettingsRepository.getAllAlarmSettings()
                        .filter { it.notificationType == notificationType.value }
                        .forEach { requestCodeForNotifTypeList.add(it.requestCode) }
                }.await()
                requestCodeForNotifTypeList
            }

            else -> listOf(notificationType.value)
        }
    }

    /**
     * Reads all stored records on the calling thread and checks for any with this request code.
     */
    fun isAlarmScheduled(requestCode: Int): Boolean =
        appSettingsRepository.getAllAlarmSettings().any { it.requestCode == requestCode }

    /**
     * Null when there has been no sync. Otherwise true when dosageDate falls on the same day as
     * the last sync.
     */
    suspend fun isStarterDose(dosageDate: Long?): Boolean? =
        medicationRepository.getLastSyncTime()?.let { DateUtils.isSameDayMillis(it, dosageDate) }

    /**
     * Requests the day-after reminder at the stored reminder time on the day after dosageDate,
     * keeping dosageDate as given. For example, "08:00" with dosageDate on the 5th gives 08:00 on
     * the 6th. Both parts are indexed directly, so a reminder time without a colon is not handled
     * here.
     */
    suspend fun scheduleDayPlusOneNotification(notificationPayload: NotificationPayload?) {
        if (notificationPayload == null || notificationPayload.productId == null) return
        val currentDosageDate = notificationPayload.dosageDate
        val trigger = medicationRepository.getReminderTime()?.split(":")?.let {
            LocalTime.of(it[0].toInt(), it[1].toInt(), 0, 0)
                .atDate(currentDosageDate?.let { date -> DateUtils.millisToLocalDate(DateUtils.plusDaysMillis(date, 1)) })
                .let { time -> DateUtils.localToInstant(time).toEpochMilli() }
        }
        val payload = NotificationPayload().apply {
            description = notificationPayload.description
            productId = notificationPayload.productId
            notificationType = NotificationType.DOSAGE_PLUS_ONE_DAY.value
            reminderTime = trigger
            dosageDate = currentDosageDate
        }
        sendScheduleBroadcast(EventLogged.DOSAGE_PLUS_ONE_DAY, payload)
    }

    /**
     * Acts only when the switch-phase event is KEY_INJECTION. The base is the injection day at the
     * configured hour and minute, and for each configured duration in days an alarm is set at base
     * plus that many days, unless that time has passed. For example, an injection on the 1st with
     * durations 7 and 14 gives alarms on the 8th and the 15th.
     */
    fun scheduleInjectionSupportNotification() {
        CoroutineScope(Dispatchers.IO).launch {
            val reminder = LocalNotification.InjectionSupportReminder
            val triggerTimeHour = reminder.triggerTimeHour
            val triggerTimeMinutes = reminder.triggerTimeMinutes
            val durations = reminder.durations
            val switchPhaseEvent = medicationRepository.getSwitchPhaseEvent()
            if (switchPhaseEvent?.eventType == UserEventType.KEY_INJECTION) {
                val injectionTime = switchPhaseEvent.eventTime
                    ?.let { DateUtils.toZonedDateTime2(DateUtils.noonMillisInZone(it)) }
                    ?.withHour(triggerTimeHour.toInt())
                    ?.withMinute(triggerTimeMinutes.toInt())
                for (duration in durations) {
                    val days = duration.toInt()
                    // A comparison result of zero or less means now is not after that reminder.
                    if (ZonedDateTime.now().compareTo(injectionTime?.let { DateUtils.plusDays2(it, days) }) <= 0) {
                        val reminderTime = injectionTime
                            ?.let { DateUtils.plusDays2(it, days) }
                            ?.toInstant()
                            ?.toEpochMilli()
                        val eventLogged = EventLogged.INJECTION_SUPPORT
                        val triggerTime = injectionTime
                            ?.let { DateUtils.plusDays2(it, days) }
                            ?.toInstant()
                            ?.toEpochMilli()
                            ?: DateUtils.nowMillis()
                        // One alarm per reminder date: the event value plus a date-derived offset
                        val requestCode = eventLogged.value + abs(
                            reminderTime?.let { time ->
                                DateUtils.formatMillisLocalized(time, "ddMMMyyyy", AppLocales.LOCALE)?.let { formatted ->
                                    DateUtils.parseEpochMillis(formatted, "ddMMMyyyy").toInt()
                                }
                            } ?: 0,
                        )
                        setAlarm(
                            notificationType = eventLogged,
                            specificTriggerTime = triggerTime,
                            requestCode = requestCode,
                            notificationPayload = NotificationPayload(
                                notificationType = NotificationType.INJECTION_SUPPORT.value,
                                reminderTime = reminderTime,
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets no alarm itself. It sends a "schedule_notification" broadcast for the type and payload.
     */
    fun sendScheduleBroadcast(eventLogged: EventLogged, notificationPayload: NotificationPayload?) {
        context.sendBroadcast(
            NotificationReceiver.createIntent(
                context,
                "schedule_notification",
                eventLogged.value,
                notificationPayload,
            ),
        )
    }

    /**
     * deleteNotificationFromDB launches its own coroutine, so its removal and the scheduling task
     * run in no set order.
     */
    fun scheduleTopicalNotification(notificationPayload: NotificationPayload?) {
        val eventLogged = EventLogged.TOPICAL_REMINDER
        deleteNotificationFromDB(eventLogged.value)
        CoroutineScope(Dispatchers.IO).launch(
            block = TopicalReminderScheduling(notificationPayload, this, eventLogged),
        )
    }

    /**
     * Posts a device status notification. Clearing the earlier status notices happens even when
     * notifications are off.
     */
    fun buildCAIStatusNotification(
        lorriDexState: LorriDexState,
        message: UserMessage? = null,
        serialNumber: String? = null,
    ) {
        clearPreviousLorriDexNotifications(lorriDexState)
        // Filled by CAIStatusNotificationBodyLoad and appended to the message body. It stays an
        // empty string if the loader sets nothing.
        val statusSuffix = AtomicReference<String?>("")
        if (isGlobalNotificationEnabled()) {
            when (lorriDexState) {
                LorriDexState.SUCCESS_STATE,
                LorriDexState.INJECTION_ERROR_STATE,
                LorriDexState.DEVICE_ERROR_STATE -> {
                    runBlocking(
                        block = CAIStatusNotificationBodyLoad(
                            lorriDexState,
                            statusSuffix,
                            this,
                        ),
                    )
                    // Dose results are posted only with a message. Success goes under
                    // CAI_DOSE_COMPLETED and the error states under CAI_DOSE_ERROR.
                    if (message != null) {
                        val title = message.title
                        val body = message.body + statusSuffix.get()
                        // In this branch the serial number is posted to the bus even when it is
                        // null, unlike the error branch below.
                        liveDataBus.getSerialNumberEvent().postValue(serialNumber)
                        postNotification(
                            body,
                            title,
                            if (lorriDexState == LorriDexState.SUCCESS_STATE) {
                                EventLogged.CAI_DOSE_COMPLETED.value
                            } else {
                                EventLogged.CAI_DOSE_ERROR.value
                            },
                        )
                    }
                }

                LorriDexState.OFFLINE,
                LorriDexState.DECRYPTION_ERROR,
                LorriDexState.API_FAILURE_STATE -> {
                    val title = notificationConfigurator.getLorriDexTitle(lorriDexState)
                    val body = notificationConfigurator.getLorriDexBody(lorriDexState)
                    if (serialNumber != null) {
                        liveDataBus.getSerialNumberEvent().postValue(serialNumber)
                    }
                    // OFFLINE posts under CAI_OFFLINE_ERROR. Decryption and API failure share
                    // CAI_DECRYPTION_ERROR, so one replaces the other.
                    postNotification(
                        body,
                        title,
                        if (lorriDexState == LorriDexState.OFFLINE) {
                            EventLogged.CAI_OFFLINE_ERROR.value
                        } else {
                            EventLogged.CAI_DECRYPTION_ERROR.value
                        },
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * The primary action label is set, and it opens the same tap action as the notification.
     */
    fun showInjectionSupportNotification() {
        val title = notificationConfigurator.getDoseReminderTitle()
        val message = notificationConfigurator.getDoseReminderBody()
        val buttonText = notificationConfigurator.getDoseReminderPrimaryAction()
        postNotification(message, title, EventLogged.INJECTION_SUPPORT.value, buttonText)
    }

    /**
     * The country and underscore language tag come from the app locale at call time.
     */
    fun trackAnalyticsEvent(screenType: ScreenType, eventType: EventType) {
        val event = ActionEvent(screenType, eventType)
        val locale = AppLocales.LOCALE
        val country = locale.country
        val language = locale.toUnderscoreTag()
        analyticsProvider.trackActionEvent(event, CustomDimens(country, language))
    }

    /**
     * Posts under id notificationType, so a later post of the same type replaces the earlier one.
     * The optional button reuses the tap action. When the channel already exists, high priority
     * and the default sound are set on the builder; a new channel is created first instead. A
     * failure to post is logged.
     */
    fun postNotification(message: String, title: String, notificationType: Int, btnText: String? = null) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {
            val builder = createNotificationBuilder(message, title)
            val pendingIntent = createContentPendingIntent(notificationType)
            builder.setContentIntent(pendingIntent)
            if (btnText != null) {
                builder.addAction(-1, btnText, pendingIntent)
            }
            if (notificationManager.getNotificationChannel("LillyTogether") == null) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        "LillyTogether",
                        "Companion App Notification",
                        NotificationManager.IMPORTANCE_HIGH,
                    ),
                )
            } else {
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
            }
            try {
                notificationManager.notify(notificationType, builder.build())
            } catch (exception: Exception) {
                Logger.error(exception)
            }
        }
    }

    /**
     * The texts include a duration taken from the configurator for the logbook type.
     */
    fun showHcpLogbookReportNotification() {
        val notificationType = NotificationType.HCP_LOGBOOK_REPORT
        postNotification(
            notificationConfigurator.getMessageWithDuration(notificationType),
            notificationConfigurator.getTitleWithDuration(notificationType),
            EventLogged.HCP_LOGBOOK_REPORT.value,
            notificationConfigurator.getLogBookPrimaryAction(),
        )
    }

    /**
     * Always posts under SNOOZE_ERROR, so a newer snooze error replaces an older one. Unlisted
     * types post an empty title and message.
     */
    fun showSnoozeNotification(eventLogged: EventLogged) {
        val title: String
        val message: String
        when (eventLogged) {
            EventLogged.DOSAGE, EventLogged.DOSAGE_PLUS_ONE_DAY -> {
                title = notificationConfigurator.getGenericSnoozeErrorTitle()
                message = notificationConfigurator.getSnoozeErrorMessage()
            }

            EventLogged.DAY_OF_INFUSION, EventLogged.DAY_BEFORE_INFUSION, EventLogged.DAY_AFTER_INFUSION -> {
                title = notificationConfigurator.getSnoozeErrorTitle()
                message = notificationConfigurator.getSnoozeErrorBody()
            }

            else -> {
                message = ""
                title = ""
            }
        }
        val pendingIntent = createContentPendingIntent(eventLogged.value)
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        if (notificationManager != null) {
            val builder = createNotificationBuilder(message, title)
            builder.setContentIntent(pendingIntent)
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    "LillyTogether",
                    "Companion App Notification",
                    NotificationManager.IMPORTANCE_HIGH,
                ),
            )
            try {
                notificationManager.notify(EventLogged.SNOOZE_ERROR.value, builder.build())
            } catch (exception: Exception) {
                Logger.warn(exception)
            }
        }
    }

    /**
     * The PendingIntent's request code is the bare notificationType. Any exception is logged and
     * gives null, which leaves the action without an intent.
     */
    fun createTaskStackPendingIntent(notificationType: Int, activityIntent: Intent, flag: Int): PendingIntent? =
        try {
            val builder = TaskStackBuilder.create(context)
            builder.addNextIntentWithParentStack(activityIntent)
            builder.getPendingIntent(notificationType, flag)
        } catch (exception: Exception) {
            Logger.error(exception)
            null
        }

    /**
     * Posts the topical reminder only when no topical dose is logged from the stored start date up
     * to the end of the reminder's day, then removes the record. When there is no start date, it
     * returns before removing the record.
     */
    fun buildTopicalNotification(notificationPayload: NotificationPayload?) {
        CoroutineScope(Dispatchers.IO).launch {
            val topicalStartDate = appSettingsRepository.getLogFlareStartDate()?.toInstant()?.toEpochMilli() ?: return@launch
            val dosages = medicationRepository.getDosagesForDay(
                topicalStartDate,
                notificationPayload?.reminderTime?.let { DateUtils.endOfDayMillis(it) },
                DosageType.TOPICAL.type,
            )
            val shouldShow = dosages.isNullOrEmpty()
            Logger.debug("TopicalNotification Show notification - $shouldShow")
            if (shouldShow) {
                val notificationType = NotificationType.TOPICAL_REMINDER
                val title = notificationConfigurator.getTitle(notificationType)
                val message = notificationConfigurator.getMessage(notificationType)
                val buttonText = notificationConfigurator.getGoToAppLabel(notificationType)
                postNotification(message, title, EventLogged.TOPICAL_REMINDER.value, buttonText)
            }
            deleteNotificationFromDB(EventLogged.TOPICAL_REMINDER.value)
        }
    }

    /**
     * Returns the start date plus interval days, with seconds zeroed, at the configured hour and
     * minute. For example, a start on the 1st with interval 11 and 10:00 gives 10:00 on the 12th.
     * A null start gives 0L.
     */
    fun getLogFlareReminderTime(startDate: Long?, interval: Int): Long {
        val triggerTimeHours = LocalNotification.LogFlareReminder.triggerTimeHour
        val triggerTimeMinute = LocalNotification.LogFlareReminder.triggerTimeMinutes
        val time = startDate
            ?.let { DateUtils.toZonedDateTime2(it) }
            ?.let { DateUtils.plusDays2(it, interval) }
            ?.withSecond(0)
            ?.withNano(0)
            ?.withHour(triggerTimeHours.toInt())
            ?.withMinute(triggerTimeMinute.toInt())
        return time?.toInstant()?.toEpochMilli() ?: 0L
    }

    /**
     * The default intent is a "show_notification" intent for the type without payload.
     * AlarmCancelAndDelete gets it with the optional request code and flag on an IO coroutine.
     */
    fun cancelAlarm(
        overrideIntent: Intent? = null,
        flag: Int? = null,
        notificationType: EventLogged,
        requestCode: Int? = null,
    ) {
        val schedulingIntent = overrideIntent
            ?: NotificationReceiver.createIntent(context, "show_notification", notificationType.value)
        CoroutineScope(Dispatchers.IO).launch(
            block = AlarmCancelAndDelete(
                requestCode,
                this,
                notificationType,
                schedulingIntent,
                flag,
            ),
        )
    }

    companion object {
        /**
         * Shared by all instances and added to the request codes that createContentPendingIntent
         * uses.
         */
        private var requestCodeOffset = 100
    }
}
