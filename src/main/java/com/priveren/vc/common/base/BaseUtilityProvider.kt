/*
 * Gathers the tooltip, notification, analytics and configuration helpers that screens share into
 * one class. Most methods pass straight through to ConfigManager or AppNotificationManager. The
 * real logic is in dosage scheduling, tooltip display, reminder-time parsing and view visibility
 * checks. One tooltip reference is shared by showTooltip, dismissTooltip and hasActiveTooltip, so
 * only the most recently shown tooltip is tracked. Dosage scheduling sends a broadcast at once,
 * then on a background coroutine reads the next dose, computes its reminder with
 * calculateReminderEpochMillis and schedules a day-plus-one notification.
 */
package com.priveren.vc.common.base

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import analytics.ActionEvent
import analytics.CustomDimens
import analytics.EventTracker
import app.events2.EventDialog
import app.layouts.AppLocales
import app.medication.DosageRepository
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.LorriDexState
import com.priveren.vc.common.enums.EventLogged
import com.priveren.vc.common.enums.TooltipType
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.getTypeface
import com.priveren.vc.common.extensions.isLessThan
import com.priveren.vc.common.extensions.isSameDayMillis
import com.priveren.vc.common.extensions.toSystemInstant
import com.priveren.vc.common.extensions.nowMillis
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.extensions.setInvisible
import com.priveren.vc.common.extensions.setRichText
import com.priveren.vc.common.extensions.plusDaysMillis
import com.priveren.vc.common.extensions.toLocalDate2
import com.priveren.vc.common.extensions.toUnderscoreTag
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ExternalLinkHandler
import com.priveren.vc.common.notification.AppNotificationManager
import com.priveren.vc.common.notification.NotificationPayload
import com.priveren.vc.common.repository.entity.ProductConfig
import logging.Logger
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.io.File
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Takes five collaborators. Only urlClickManager is public, so callers can reach link handling
 * without going through this class.
 */
class BaseUtilityProvider(
    private val configManager: ConfigManager,
    private val appNotificationManager: AppNotificationManager,
    private val analyticsProvider: EventTracker,
    private val medicationRepository: DosageRepository,
    val urlClickManager: ExternalLinkHandler,
) {
    /**
     * Assigned on every showTooltip call, which replaces any earlier reference. It is cleared only
     * by dismissTooltip, and only when the tooltip was showing. hasActiveTooltip reads it to
     * report whether a tooltip is up.
     */
    private var tooltip: SimpleTooltip? = null

    /**
     * The broadcast is sent synchronously before the coroutine starts, so it goes out even when no
     * next dose exists. The coroutine runs on Dispatchers.Default in a scope created for each
     * call.
     */
    private fun scheduleDosageNotifications(notificationPayload: NotificationPayload?) {
        appNotificationManager.sendScheduleBroadcast(EventLogged.DOSAGE, notificationPayload)
        CoroutineScope(Dispatchers.Default).launch {
            val model = medicationRepository.getNextDose()
            model?.apply {
                // The reminder is computed for the day after the previous dose, or for today when
                // no previous dose is recorded; a null reminder time or an unparsable "HH:mm" leaves
                // calculatedTime null.
                val calculatedTime = calculateReminderEpochMillis(
                    medicationRepository.getReminderTime(),
                    previousDoseDate?.let { it.plusDaysMillis(days = 1).toLocalDate2 } ?: LocalDate.now()
                )
                // dosageDate is replaced only when all three conditions hold. Example: the
                // previous dose was yesterday, the reminder time is "20:00" and it is now 09:00.
                // calculatedTime is today at 20:00, now is earlier, the day after the previous
                // dose is today, so the payload's dosageDate becomes the previous dose date.
                if (nowMillis().isLessThan(calculatedTime) &&
                    previousDoseDate?.let { it.plusDaysMillis(days = 1).isSameDayMillis(nowMillis()) } == true &&
                    notificationPayload != null
                ) {
                    notificationPayload.dosageDate = previousDoseDate
                }
                // Runs for every non-null next dose, whether or not dosageDate changed. The
                // payload passed on may be null.
                appNotificationManager.scheduleDayPlusOneNotification(notificationPayload)
            }
        }
    }

    companion object

    /**
     * Creates a callback that passes clicked links on to [urlClickManager].
     */
    fun createUrlLoader(): (String) -> Unit = { url ->
        urlClickManager.handleUrl(url)
    }

    /**
     * Wraps the file in a content URI from the given FileProvider authority, so the viewer gets
     * temporary read access through FLAG_GRANT_READ_URI_PERMISSION rather than a raw file path.
     * FileProvider throws IllegalArgumentException for files outside its configured paths; that
     * exception reaches the generic catch and is only logged.
     */
    fun openPdf(file: File, context: Context) {
        try {
            val uri = FileProvider.getUriForFile(
                context,
                "com.priveren.vc.common.provider",
                file,
            )

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            // The intent has no FLAG_ACTIVITY_NEW_TASK, so an Activity context is expected. Any
            // failure to start is caught below and only logged; the caller gets no signal.
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.error(e.message)
            // The user does not have a PDF viewer on their device.
        } catch (e: Exception) {
            Logger.error(e.message)
        }
    }

    /**
     * DOSAGE goes through the dose-aware path, which also computes the next reminder. Every other
     * type only sends the schedule broadcast.
     */
    fun scheduleNotification(
        eventLogged: EventLogged,
        notificationPayload: NotificationPayload?,
    ) {
        if (eventLogged == EventLogged.DOSAGE) {
            scheduleDosageNotifications(notificationPayload)
        } else {
            appNotificationManager.sendScheduleBroadcast(eventLogged, notificationPayload)
        }
    }

    /**
     * Shows an anchored tooltip.
     *
     * @param anchorView The view to which the tooltip is anchored.
     * @param title The title text (optional).
     * @param message The tooltip message.
     * @param context The context for inflating and dismissing views.
     * @param gravity The gravity for tooltip placement.
     * @param tooltipType The type of tooltip (used for analytics).
     * @param onDismiss Callback invoked when tooltip is dismissed.
     * @param onTooltipShown Callback invoked when tooltip is shown.
     */
    fun showTooltip(
        anchorView: View?,
        title: String? = null,
        titleIcon: Drawable? = null,
        message: String,
        context: Context,
        drawable: Drawable,
        gravity: Int,
        tooltipType: TooltipType,
        onDismiss: () -> Unit,
        onTooltipShown: (() -> Unit)? = null,
    ) {
        val inflater = LayoutInflater.from(context)
        // Inflated without a parent, so the root takes no layout params from a container. It is
        // later handed to the tooltip builder as the content view.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.tooltip, null, false)

        // initialize title
        binding.setVariable(BR.title, title)

        // The message is rendered as rich text in white. Passing this gives setRichText access to
        // the provider.
        val messageTextView = binding.root.findViewById<TextView>(R.id.messageTextView)
        messageTextView.setRichText(message, this, null, colorSheet = ColorSheet.WHITE)

        // The icon is tinted white to match the message text. GONE rather than INVISIBLE means no
        // space is reserved when there is no icon.
        val titleIconImageView = binding.root.findViewById<ImageView>(R.id.titleIcon)
        if (titleIcon != null) {
            titleIconImageView.setVisibility(View.VISIBLE)
            titleIcon.setTint(parseColorSafe(configManager.getColor(ColorSheet.WHITE)))
            titleIconImageView.setImageDrawable(titleIcon)
        } else {
            titleIconImageView.setVisibility(View.GONE)
        }

        // The layout has two close buttons. Only the one matching the title state gets a listener:
        // closeWithTitle when a title is given, close otherwise.
        binding.root.findViewById<View>(
            if (title != null) {
                R.id.closeWithTitle
            } else {
                R.id.close
            },
        ).setOnClickListener {
            // Only six tooltip types log a TAP_CLOSE event before dismissing; all others close
            // without analytics.
            when (tooltipType) {
                TooltipType.DATE_PICKER -> {
                    logAnalyticsEvent(ScreenType.LOG_SYMPTOMS_DATE_TOOLTIP, EventType.TAP_CLOSE)
                }

                TooltipType.ADD_PHOTO -> {
                    logAnalyticsEvent(ScreenType.LOG_SYMPTOMS_PHOTO_TOOLTIP, EventType.TAP_CLOSE)
                }

                TooltipType.LOGBOOK_SHARE_LOGBOOK_REPORT -> {
                    logAnalyticsEvent(ScreenType.LOGBOOK_SHARE_REPORT_TOOLTIP, EventType.TAP_CLOSE)
                }

                TooltipType.LOGBOOK_SYMPTOM_BASELINE -> {
                    logAnalyticsEvent(ScreenType.LOGBOOK_BASELINE_TOOLTIP, EventType.TAP_CLOSE)
                }

                TooltipType.LOGBOOK_TOGGLE_CHART_VIEW -> {
                    logAnalyticsEvent(ScreenType.LOGBOOK_CHART_VIEW_TOOLTIP, EventType.TAP_CLOSE)
                }

                TooltipType.LOGBOOK_DOSING_INDICATOR -> {
                    logAnalyticsEvent(ScreenType.LOGBOOK_DOSING_INDICATOR_TOOLTIP, EventType.TAP_CLOSE)
                }

                else -> {
                    // No analytics case
                }
            }
            // Dismissing fires the builder's onDismissListener, so a close tap reaches onDismiss,
            // or hides the anchor for ADD_PHOTO, through that listener rather than directly.
            dismissTooltip()
        }

        // The same primary colour fills the bubble and tints the arrow, so the two match. setTint
        // changes the caller's drawable in place.
        val colorPrimary = parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
        drawable.setTint(colorPrimary)
        // Outside touches dismiss the tooltip but inside touches do not, so taps reach the close
        // button. Non-modal mode leaves the screen underneath interactive.
        tooltip = SimpleTooltip.Builder(context)
            .anchorView(anchorView)
            .gravity(gravity)
            .dismissOnOutsideTouch(true)
            .dismissOnInsideTouch(false)
            .modal(false)
            .animated(true)
            .contentView(binding.root, 0)
            .backgroundColor(colorPrimary)
            .arrowDrawable(drawable)
            .arrowHeight(context.resources.getDimension(R.dimen.tooltipArrowHeight))
            .arrowWidth(context.resources.getDimension(R.dimen.tooltipArrowWidth))
            .onDismissListener {
                // handle when tooltip closes
                dismissTooltip()

                // For ADD_PHOTO the anchor view is hidden and onDismiss is never called; every
                // other type calls onDismiss.
                if (tooltipType == TooltipType.ADD_PHOTO) {
                    anchorView?.setInvisible()
                } else {
                    onDismiss.invoke()
                }
            }
            .onShowListener {
                onTooltipShown?.invoke()
            }
            .margin(context.resources.getDimension(R.dimen.tooltipMargin))
            .build()
        tooltip?.show()
    }

    /**
     * Returns true only when a showing tooltip was dismissed and the reference cleared. A tooltip
     * that exists but is not showing stays referenced, and the call returns false.
     */
    fun dismissTooltip(): Boolean {
        if (tooltip?.isShowing() == true) {
            tooltip?.dismiss()
            tooltip = null
            return true
        }
        return false
    }

    /**
     * The default request code is DOSAGE's value, so a call without arguments checks the dosage
     * alarm.
     */
    fun isNotificationScheduled(requestCode: Int = EventLogged.DOSAGE.value): Boolean {
        return appNotificationManager.isAlarmScheduled(requestCode)
    }

    /** True when the user has turned medication (dosage) notifications off. */
    fun isDosageNotificationDisabled(): Boolean = !appNotificationManager.isMedicationNotificationEnabled()

    /**
     * Logs an analytics event with the given event type and screen type.
     *
     * @param screenType The screen where the event occurred.
     * @param eventType The type of event to log.
     */
    fun logAnalyticsEvent(screenType: ScreenType, eventType: EventType) {
        // The debug line joins the two enum names with an underscore, for example SCREEN_EVENT.
        Logger.debug("Analytics: ${screenType}_$eventType")
        // Country and locale are read from AppLocales.LOCALE at call time, so a locale change
        // affects only events logged afterwards.
        analyticsProvider.trackActionEvent(
            ActionEvent(screenType = screenType, eventType = eventType),
            CustomDimens(
                country = AppLocales.LOCALE.country,
                currentLocale = AppLocales.LOCALE.toUnderscoreTag(),
            ),
        )
    }

    /**
     * Logs a constructed analytics event using the provided constructed event name.
     *
     * @param constructedEvent The constructed event name to log.
     */
    fun logConstructedEvent(constructedEvent: String) {
        analyticsProvider.trackConstructedEvent(
            constructedEvent = constructedEvent,
            customDimens = CustomDimens(
                country = AppLocales.LOCALE.country,
                currentLocale = AppLocales.LOCALE.toUnderscoreTag(),
            ),
        )
    }

    fun notifyLorriDexState(
        lorriDexState: LorriDexState,
        serialNumber: String,
    ) {
        appNotificationManager.buildCAIStatusNotification(lorriDexState, serialNumber = serialNumber)
    }

    fun calculateNextDoseTime(startDate: Long?, interval: Int): Long {
        return appNotificationManager.getLogFlareReminderTime(startDate = startDate, interval = interval)
    }

    /**
     * Calls cancelAlarm with the given intent, flag and type; nothing is scheduled here.
     */
    fun scheduleNotificationIntent(
        overrideIntent: Intent? = null,
        flag: Int? = null,
        notificationType: EventLogged,
    ) {
        appNotificationManager.cancelAlarm(overrideIntent, flag, notificationType)
    }

    /**
     * Same as scheduleNotificationIntent, but also passes requestCode through, which is null when
     * omitted.
     */
    fun scheduleNotificationIntentWithRequestCode(
        overrideIntent: Intent? = null,
        flag: Int? = null,
        notificationType: EventLogged,
        requestCode: Int? = null,
    ) {
        appNotificationManager.cancelAlarm(overrideIntent, flag, notificationType, requestCode)
    }

    fun cancelAllNotifications() {
        appNotificationManager.cancelAllNotifications()
    }

    fun cancelNotification(notifId: Int) {
        appNotificationManager.cancelNotification(notifId)
    }

    fun getConfigWithAppName(): EventDialog? = configManager.getBluetoothPoweredOffAlert()?.apply {
        // The placeholder {appName} is replaced in the alert object itself, so repeated calls
        // operate on an already substituted message.
        description = description.replace("{appName}", configManager.getAppName())
    }

    fun loadTypeface(context: Context, fontWeight: Weight, fontTypography: Typography): Typeface? {
        return context.getTypeface(configManager.getFont(fontWeight, fontTypography))
    }

    fun getFaqContent(
        isCalledFromConfirmEntryScreen: Boolean,
        shouldShowFaqAlert: Boolean,
    ): EventDialog? {
        // Both branches make the same call, so isCalledFromConfirmEntryScreen does not change the
        // result.
        return if (isCalledFromConfirmEntryScreen) {
            configManager.getFaqAlert(shouldShowFaqAlert)
        } else {
            configManager.getFaqAlert(shouldShowFaqAlert)
        }
    }

    fun getExternalWebsiteAlert(): EventDialog? = configManager.getExternalWebsiteAlert()

    /**
     * Calculate reminder time in millis
     * */
    fun calculateReminderEpochMillis(reminderTime: String?, latestStartDate: LocalDate): Long? {
        // Splits on ":" and uses the first two parts as hours and minutes on latestStartDate,
        // converted with toSystemInstant. Example: "07:30" with date D gives 07:30:00 on D in
        // epoch millis. A null string, or one with no colon, gives null, and parts after the
        // minutes are ignored. Non-numeric parts throw NumberFormatException from toInt, and
        // out-of-range values throw DateTimeException from LocalTime.of.
        return reminderTime?.split(":")?.let { times ->
            times.getOrNull(0)?.let { hours ->
                times.getOrNull(1)?.let { min ->
                    LocalTime.of(hours.toInt(), min.toInt(), 0, 0).atDate(
                        latestStartDate,
                    ).toSystemInstant().toEpochMilli()
                }
            }
        }
    }

    /**
     * Returns the configured high day count.
     */
    fun getLatestTimestamp() = configManager.getHighDayCount()

    fun getColorInt(color: ColorSheet) = parseColorSafe(configManager.getColor(color))

    fun getLowDayCount() = configManager.getLowDayCount()

    /**
     * Returns an empty string when no program module is selected or the path is missing.
     */
    fun getMedicationGuide(): String {
        return configManager.selectedProgramModule.invoke()
            ?.getStringByPath("starterDoseToday.text.medicationGuide")
            ?: ""
    }

    fun getMediumDayCount(): Long = configManager.getMediumDayCount()

    fun getOfflineModeAlert(): EventDialog? {
        return configManager.getOfflineModeAlert()
    }

    fun getHighPriorityAlert() = configManager.getHighPriorityAlert()

    fun getLowPriorityAlert() = configManager.getLowPriorityAlert()

    fun getDefaultContent() = configManager.getPrimaryDeviceAlert()

    /**
     * Parses the selected program module as ProductConfig. Returns an empty string when parsing
     * yields null or no website is set.
     */
    fun getProductWebsite(): String {
        return configManager.parseJson(
            configManager.selectedProgramModule.invoke(),
            ProductConfig::class.java,
        )?.website ?: ""
    }

    /**
     * Returns the configured phone number.
     */
    fun getConfigValue() = configManager.getPhoneNumber()

    fun getUnconfirmedDosesAlert(): EventDialog? = configManager.getUnconfirmedDosesAlert()

    /**
     * Checks if a view is fully visible to the user.
     * A view is fully visible if it is shown and its entire bounds are within the screen.
     *
     * @param view The view to check.
     * @return True if the view is fully visible, false otherwise.
     */
    fun isViewFullyVisible(view: View?): Boolean {
        // getGlobalVisibleRect fills rect with the on-screen, clipped part of the view. A rect the
        // same size as the view means nothing is cut off. Example: a 100x200 view scrolled half
        // off-screen gives a 100x100 rect, so the result is false.
        val rect = Rect()
        val isGlobalVisible = view?.getGlobalVisibleRect(rect)
        return view?.isShown == true && isGlobalVisible == true && rect.width() == view.width &&
            rect.height() == view.height
    }

    /** Whether the view and all its ancestors are visible. A null view yields false. */
    fun isViewVisible(view: View?): Boolean = view?.isShown == true

    /** check if there's active tooltip in UI screen */
    fun hasActiveTooltip(): Boolean {
        // False when no tooltip has been shown or the last one has already closed.
        return tooltip?.isShowing() == true
    }
}
