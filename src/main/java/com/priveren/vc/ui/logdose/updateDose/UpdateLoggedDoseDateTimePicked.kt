/*
 * Applies a time picked for a logged dose. It joins the date fixed at construction with the parsed
 * time and has the logged-dose view model validate the result. It then appends the time to the
 * text held in the shared AtomicReference and writes the texts to the view model.
 */
package com.priveren.vc.ui.logdose.updateDose

import com.priveren.vc.common.extensions.DateUtils
import java.time.ZonedDateTime
import java.util.concurrent.atomic.AtomicReference

internal class UpdateLoggedDoseDateTimePicked(
    private val epochMillis: Long,
    private val fragment: UpdateLoggedDoseFragment,
    private val selectedDateTime: AtomicReference<String?>
) : (String) -> Unit {
    override fun invoke(selected: String) {
        val selectedDate = DateUtils.toLocalDate2(epochMillis)
        // The picker string must match "h:mm a", for example "7:30 AM", or parsing fails before
        // validation runs.
        val selectedTime = DateUtils.parseLocalTime(selected, "h:mm a")
        // The date comes from the fixed epochMillis and the time from the picker, joined in the
        // device's current zone.
        val zonedDateTime = ZonedDateTime.of(selectedDate, selectedTime, ZonedDateTime.now().zone)
        fragment.loggedDoseVmOf().validateSelectedTime(zonedDateTime)
        // This appends to whatever text is held, giving "<held text>, h:mm a". A second call
        // appends again rather than replacing the earlier time.
        selectedDateTime.set("${selectedDateTime.get()}, $selected")
        // The combined date and time text goes to the initial-date field, and the bare time goes
        // to the selected-date field.
        fragment.loggedDoseVmOf().initialDateText.value = selectedDateTime.get()
        fragment.loggedDoseVmOf().selectedDateText.value = selected
    }
}
