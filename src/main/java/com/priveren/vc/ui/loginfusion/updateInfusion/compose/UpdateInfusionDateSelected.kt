/*
 * Handles a date chosen in the picker. It updates the view model's stored date and its display
 * text, then refetches details for that date.
 */
package com.priveren.vc.ui.loginfusion.updateInfusion.compose

import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.samd.ui.loginfusion.updateInfusion.UpdateInfusionVM

internal class UpdateInfusionDateSelected(private val vm: UpdateInfusionVM) : (Long) -> Unit {

    /**
     * The picked day keeps the current time of day. Details are fetched only after the date and
     * its text are updated, so the fetch sees the new date.
     */
    override fun invoke(millis: Long) {
        vm.selectedDate = DateUtils.withCurrentTime(millis)
        // The text is formatted from the start of the picked day, while selectedDate carries the
        // time added by withCurrentTime.
        vm.selectedDateText.set(vm.formatSelectedDate(DateUtils.millisToDate(millis)))
        vm.fetchDetailsForSelectedInfusionDate()
    }
}
