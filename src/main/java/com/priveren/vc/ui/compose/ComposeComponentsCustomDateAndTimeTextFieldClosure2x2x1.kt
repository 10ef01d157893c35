/*
 * Handles a click on the date or time field: it runs the optional event callback, then opens the
 * time picker or the date picker through composeBinding. It opens no picker when no fragment
 * manager is given. The time picker takes precedence when both flags are true, and a null flag
 * counts as false.
 */
package com.priveren.vc.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.input.TextFieldValue
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.common.DateRangeDecorator
import dates.DateRange
import java.time.LocalDate

internal class ComposeComponentsCustomDateAndTimeTextFieldClosure2x2x1(
    private val eventCallback: (() -> Unit)?,
    private val isTimePicker: Boolean?,
    private val fragmentManager: FragmentManager?,
    private val isDatePicker: Boolean?,
    private val dotDecoratorDateRangeList: List<DateRange<LocalDate>>?,
    private val components: ComposeComponents,
    private val decoratedDateAccessibilityString: String,
    private val hour: Int,
    private val min: Int,
    private val timeCallback: (String, String) -> Unit,
    private val inputValue: MutableState<TextFieldValue>,
    private val date: LocalDate?,
    private val dateValidator: CalendarConstraints.DateValidator?,
    private val minimumDateString: String,
    private val dateCallback: ((Long?) -> Unit)?,
) : () -> Unit {

    override operator fun invoke() {
        // The event callback runs before any flag or fragment manager check, so it fires even when
        // no picker opens.
        eventCallback?.invoke()

        val shouldShowTimePicker = isTimePicker == true
        val shouldShowDatePicker = isDatePicker == true

        if (shouldShowTimePicker) {
            if (fragmentManager != null) {
                // The picker gets the current text of inputValue along with the initial hour and
                // minute.
                components.composeBinding.showTimePicker(
                    fragmentManager,
                    hour,
                    min,
                    timeCallback,
                    inputValue.value
                        .text,
                )
            }
        } else {
            if (shouldShowDatePicker) {
                // Dates are decorated only when the range list is non-null and non-empty, and the
                // colors are converted to ARGB ints for the decorator.
                val decorator = if (!dotDecoratorDateRangeList.isNullOrEmpty()) {
                    DateRangeDecorator(
                        dotDecoratorDateRangeList,
                        components.composeBinding.toComposeColor(ColorSheet.BLACK_38).toArgb(),
                        components.composeBinding.toComposeColor(ColorSheet.WHITE).toArgb(),
                        decoratedDateAccessibilityString,
                    )
                } else {
                    null
                }
                if (fragmentManager != null) {
                    // dateCallback must be non-null by this point, because the !! throws
                    // NullPointerException when it is null.
                    components.composeBinding.transformIntoDatePicker(
                        fragmentManager,
                        date,
                        dateValidator,
                        minimumDateString,
                        decorator,
                        dateCallback!!,
                    )
                }
            }
        }
    }
}
