/*
 * Applies a picked date by showing it as an "MMM dd" label, then giving the view model the
 * day-truncated date as a "yyyy-MM-dd" symptom key and as the selected date.
 */
package com.priveren.vc.ui.mysymptom.layout.carousel

import com.priveren.vc.common.extensions.formatDate
import com.priveren.vc.common.extensions.formatMillis
import com.priveren.vc.common.extensions.toZonedDateTime
import config.AppConfig
import java.time.temporal.ChronoUnit

internal class DateSelectedHandler(
    private val activity: CarouselSymptomActivity
) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        activity.dateText.value = p1.formatMillis("MMM dd", AppConfig.LOCALE)

        val selectedDate = p1.toZonedDateTime().truncatedTo(ChronoUnit.DAYS)
        val viewModel = activity.peekCarouselSymptomViewModel()
        viewModel.applySelectedSymptom(selectedDate.formatDate("yyyy-MM-dd"))
        activity.peekCarouselSymptomViewModel().updateSelectedDate(selectedDate)
        // The stored millis are the raw pick, not the truncated value: a pick at 14:30 keeps 14:30
        // here, while updateSelectedDate received midnight of that day.
        activity.peekCarouselSymptomViewModel().selectedDateMillis().setValue(p1)
    }
}
