/*
 * Click action that opens either a time picker or a date picker through the compose binding, with
 * the fragment manager hosting it. The time picker gets the initial hour and minute, the time
 * callback and the field's current text. The date picker gets the initial date, an optional
 * validator, the minimum date string and the date callback.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import java.time.LocalDate

internal class InputTxtFieldOpenPicker(
    private val isTimePicker: Boolean?,
    private val fragmentManager: FragmentManager?,
    private val isDatePicker: Boolean?,
    private val composeComponents: ComposeComponents,
    private val hour: Int,
    private val min: Int,
    private val timeCallback: (String, String) -> Unit,
    private val inputValue: MutableState<TextFieldValue>,
    private val date: LocalDate?,
    private val dateValidator: CalendarConstraints.DateValidator?,
    private val minimumDateString: String,
    private val dateCallback: ((Long) -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        openPicker()
    }

    fun openPicker() {
        // Time wins when both flags are true; a null flag counts as false.
        if (isTimePicker == true) {
            // With no fragment manager no picker can be shown, and the tap does nothing.
            fragmentManager?.let {
                composeComponents.composeBinding.showTimePicker(
                    it,
                    hour,
                    min,
                    timeCallback,
                    inputValue.value.text
                )
            }
        } else if (isDatePicker == true) {
            fragmentManager?.let {
                // dateCallback is force-unwrapped, so it must be non-null whenever this branch
                // runs with a fragment manager, or a NullPointerException is thrown; the fifth
                // argument is always null here.
                composeComponents.composeBinding.transformIntoDatePicker(
                    it, date, dateValidator,
                    minimumDateString, null, dateCallback!!
                )
            }
        }
    }
}
