/*
 * Holds the reminder screen's texts and time-field state: validateTime records each check in
 * timeValid as well as returning it, and pickerOpen and timeValid both start out false.
 */
package com.priveren.vc.samd.ui.setupplan.reminder

import app.data.SingleLiveEvent
import com.priveren.vc.common.base.BaseViewModel

class InjectionSetUpReminderVM(private val configurator: InjectionSetUpConfigurator) : BaseViewModel() {
    val selectTimePlaceholder get() = configurator.selectTimePlaceholder
    val reminderTime get() = configurator.reminderTime
    /**
     * Only emptiness is checked: "" gives false, while "08:00" or even " " gives true.
     */
    val validateTime: (String) -> Boolean = { time ->
        if (time.isNotEmpty()) {
            timeValid.value = true
            true
        } else {
            timeValid.value = false
            false
        }
    }
    val pickerOpen = SingleLiveEvent<Boolean>().apply { value = false }
    val timeValid = SingleLiveEvent<Boolean>().apply { value = false }

    // The names the reminder's binding reads: the time field's hint and check, and the picker's open state.
    val reminderHint get() = selectTimePlaceholder
    val validator get() = validateTime
    val loadingState get() = pickerOpen
}
