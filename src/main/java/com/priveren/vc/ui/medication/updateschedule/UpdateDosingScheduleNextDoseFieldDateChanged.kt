/*
 * Callback for the next-dose date picker. Each picked value updates the visible text, the raw
 * LiveData value and the next-dose validation, in that order.
 */
package com.priveren.vc.ui.medication.updateschedule

import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.medication.updateschedule.UpdateDosingScheduleVM

/**
 * Handles a picked next-dose date and keeps the text, the raw value and the validation in step.
 */
internal class UpdateDosingScheduleNextDoseFieldDateChanged(
    private val viewModel: UpdateDosingScheduleVM,
) : (Long) -> Unit {
    /**
     * nextDoseDateLive uses postValue, so its observers see the new value only after this call has
     * returned. The text update and the validation run right away.
     */
    override fun invoke(millis: Long) {
        // Formats with the view model's own pattern, so the field matches every other date shown
        // on the screen.
        viewModel.nextDoseDateText.set(DateUtils.formatMillisLocalized(millis, viewModel.dateFormat))
        // Stores the exact picked millis; only the validation below uses the start-of-day value.
        viewModel.nextDoseDateLive.postValue(millis)
        // Validates against midnight, so a time-of-day part in the picked value cannot change the
        // result for that day.
        viewModel.validateNextDoseDate(DateUtils.startOfDayMillis(millis))
    }
}
