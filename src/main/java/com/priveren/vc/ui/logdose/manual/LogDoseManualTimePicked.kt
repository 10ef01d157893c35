/*
 * Rebuilds the view model's date text around a newly picked time. The date is recovered by parsing
 * the current date text, falling back to the formatted selected date-time or to now. The time is
 * parsed from the picker string, and the two are joined in the device's current zone. The result
 * is formatted with the pattern the view model picks for that instant and written back along with
 * the raw time text.
 */
package com.priveren.vc.ui.logdose.manual

import app.layouts.AppLocales
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.logdose.manual.LogDoseManualVM
import java.time.ZonedDateTime

/**
 * Rebuilds the selected date text for the newly picked time and stores both texts in the view model.
 */
internal class LogDoseManualTimePicked(
    private val vm: LogDoseManualVM
) : (String) -> Unit {

    /**
     * Both texts are written only after the date text is rebuilt, so the view model never holds a
     * new time beside the old date's text.
     */
    override fun invoke(formattedTime: String) {
        val selectedDateText = vm.selectedDateText.value
        // With no date text, localDate stays null, and ZonedDateTime.of is expected to throw
        // rather than default to today.
        val localDate = selectedDateText?.let {
            // When no date-time is selected, the current time supplies the fallback date used if
            // the text cannot be parsed.
            val selectedDateTimeMs = vm.selectedDateTime.value
                ?: DateUtils.nowMillis()
            val fallbackDate = vm.formatDate(selectedDateTimeMs)
            DateUtils.parseLocalDate(it, fallbackDate)
        }
        // The picker text has to match "h:mm a", such as "9:05 PM", or parsing fails.
        val localTime = DateUtils.parseLocalTime(formattedTime, "h:mm a")
        val zonedDateTime: ZonedDateTime =
            ZonedDateTime.of(localDate, localTime, ZonedDateTime.now().zone)
        val instant = zonedDateTime.toInstant()
        // The pattern is chosen from the joined instant's epoch millis, so it reflects the newly
        // joined date-time rather than the previously stored one.
        val pattern = vm.formatSelectedDate(zonedDateTime.toInstant().toEpochMilli())
        var selectedDate = DateUtils.formatInstant(instant, pattern, AppLocales.DATE_TIME_LOCALE)
        vm.selectedDateText.value = selectedDate
        vm.selectedTimeText.value = formattedTime

    }
}
