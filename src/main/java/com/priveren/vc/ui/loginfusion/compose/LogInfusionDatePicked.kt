/*
 * Date-picker callback for the log infusion screen. It logs TAP_DATE_TIME under the current
 * classification, stores the chosen day normalized to noon, refreshes the formatted date field,
 * and requests that day's details from the view model.
 */
package com.priveren.vc.ui.loginfusion.compose

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.extensions.noonMillisInZone
import com.priveren.vc.samd.enums.LogMedicationScreenType
import com.priveren.vc.samd.ui.loginfusion.LogInfusionVM

/**
 * Handles a date chosen in the picker: logs the tap for the current classification, then stores
 * and loads details for that date.
 */
internal class LogInfusionDatePicked(
    private val viewModel: LogInfusionVM,
    private val baseUtilityProvider: BaseUtilityProvider,
) : (Long) -> Unit {
    override fun invoke(millis: Long) {
        // Classification is read before the new date is applied, so the event reflects the screen
        // the tap was made on.
        when (viewModel.getScreenType()) {
            // This is the same three-way mapping as the close handler: blocked and warning each
            // get their own screen, and any other value falls to the plain timestamp screen.
            LogMedicationScreenType.BLOCKED ->
                baseUtilityProvider.logAnalyticsEvent(ScreenType.LOG_INFUSION_TIMESTAMP_BLOCKED, EventType.TAP_DATE_TIME)
            LogMedicationScreenType.WARNING ->
                baseUtilityProvider.logAnalyticsEvent(ScreenType.LOG_INFUSION_TIMESTAMP_WARNING, EventType.TAP_DATE_TIME)
            else ->
                baseUtilityProvider.logAnalyticsEvent(ScreenType.LOG_INFUSION_TIMESTAMP, EventType.TAP_DATE_TIME)
        }
        // The picked millis are normalized to noon in the zone before storing and fetching, so
        // both calls use the same value.
        viewModel.selectedDateMillis.postValue(millis.noonMillisInZone())
        // dateField takes its text from the view model's formatter rather than from the picked
        // millis directly, so it follows the view model's date format.
        viewModel.dateField.set(viewModel.getFormattedSelectedDate())
        viewModel.fetchDetailsForSelectedInfusionDate(millis.noonMillisInZone())
    }
}
