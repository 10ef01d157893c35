/*
 * Combines a date fixed at construction with each time string the picker returns, builds a zoned
 * date-time in the device's current zone, has the manual-dose view model validate it, and formats
 * it with the view model's date pattern. The formatted text goes into the shared AtomicReference
 * and from there into the view model's date text. The raw time string goes into its time text.
 */
package com.priveren.vc.ui.logdose.manual

import app.layouts.AppLocales
import com.priveren.vc.common.extensions.DateUtils
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicReference

/**
 * Handles a time picked for the given date and stores the resulting texts in the view model.
 */
internal class LogDoseManualDateTimePicked(
    private val millis: Long,
    private val fragment: LogDoseManualFragment,
    private val selectedDateTime: AtomicReference<String?>
) : (String) -> Unit {

    /**
     * The date comes from millis fixed at construction; only the time varies with each pick.
     */
    override fun invoke(formattedTime: String) {
        val localDate = DateUtils.toLocalDate2(millis)
        // Parsing uses the pattern "h:mm a", so a pick such as "9:05 PM" becomes 21:05; a string
        // in another shape fails here before anything is validated or stored.
        val localTime = DateUtils.parseLocalTime(formattedTime, "h:mm a")
        val zonedDateTime: ZonedDateTime =
            ZonedDateTime.of(localDate, localTime, ZonedDateTime.now().zone)
        // Validation runs before any text is stored, on the same zoned value that is formatted.
        fragment.manualDoseViewModelOf().validateTime(zonedDateTime)
        // The formatted text is kept in the shared reference so the caller can read the last
        // selection after this callback.
        selectedDateTime.set(
            DateUtils.formatInstant(
                zonedDateTime.toInstant(),
                fragment.manualDoseViewModelOf().formatSelectedDate(millis),
                AppLocales.DATE_TIME_LOCALE
            )
        )
        fragment.manualDoseViewModelOf().selectedDateText.value = selectedDateTime.get()
        fragment.manualDoseViewModelOf().selectedTimeText.value = formattedTime
    }
}
