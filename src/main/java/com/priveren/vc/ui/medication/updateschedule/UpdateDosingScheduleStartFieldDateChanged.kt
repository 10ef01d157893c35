/*
 * Callback for the start-date picker. It logs the tap, then updates the start-date text, the raw
 * LiveData value, and the view model's selection using a start-of-day value.
 */
package com.priveren.vc.ui.medication.updateschedule

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM

/**
 * Handles a picked start date; logs before updating, so the event is sent even if the update
 * throws.
 */
internal class UpdateDosingScheduleStartFieldDateChanged(
    private val baseUtilityProvider: BaseUtilityProvider,
    private val viewModel: UpdateDosingScheduleVM,
) :
    (Long) -> Unit {
    override fun invoke(millis: Long) {
        // Logs TAP_START_DATE, as this path sets the start-date fields; keep the event name in
        // line with analytics reports.
        baseUtilityProvider.logAnalyticsEvent(ScreenType.UPDATE_DOSING_SCHEDULE, EventType.TAP_START_DATE)
        // Uses the view model's dateFormat, the same pattern the next-dose field uses.
        viewModel.startDateText.set(DateUtils.formatMillisLocalized(millis, viewModel.dateFormat))
        // postValue hands the exact picked millis to observers later on the main thread, after the
        // synchronous calls around it have run.
        viewModel.selectedDateLive.postValue(millis)
        // Gets the start-of-day value, so selection logic compares whole days.
        viewModel.onDateSelected(DateUtils.startOfDayMillis(millis))
    }
}
