/*
 * Adds two ComposeComponents extensions for the set-up plan screens. The first is a text helper
 * that renames the style parameters and forwards them to an existing textViewCompose. The second
 * is a time field that forwards to CustomDateAndTimeTextField as a time-only picker. Both are thin
 * adapters: all drawing and picking happen in the composables they call, and the time field ties
 * the shown text, held in an ObservableField, to the picker's callback.
 */
package com.priveren.vc.ui.setupplan

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.databinding.ObservableField
import androidx.fragment.app.FragmentManager
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * A text of the design system as the set-up plan's reminder stage names its style: the font [textFont]
 * in the size [textSize] and the colour [textColor].
 */
@Composable
fun ComposeComponents.textViewCompose(
    text: String?,
    modifier: Modifier,
    textAlign: TextAlign,
    textFont: Weight,
    textSize: Typography,
    textColor: ColorSheet,
) {
    // The named arguments weight, typography and color do not match this extension's parameters,
    // so the call resolves to the other textViewCompose rather than recursing into this one.
    textViewCompose(
        text = text, modifier = modifier, textAlign = textAlign, weight = textFont, typography = textSize,
        color = textColor,
    )
}

/**
 * A read-only time field: the label [dialogTitle] above the time that [titleText] holds; a tap opens the
 * time picker at [currentHour]:[currentMinute], and the picked time goes to [onDateSelected] as the shown
 * and the stored ("HH:mm") text. The field is always read-only ([readOnly]); the typing options (length,
 * keyboard, cursor, message) have no use in a field that only the picker fills.
 */
@Composable
fun ComposeComponents.dateTimePicker(
    titleColor: ColorSheet,
    titleWeight: Weight,
    titleTypography: Typography,
    dialogTitle: String?,
    dialogTitleColor: ColorSheet,
    dialogTitleWeight: Weight,
    dialogTitleTypography: Typography,
    maxLength: Int,
    keyboardType: KeyboardType,
    dialogMessage: String,
    dialogMessageColor: ColorSheet,
    dialogMessageWeight: Weight,
    dialogMessageTypography: Typography,
    borderColor: ColorSheet,
    focusedBorderColor: ColorSheet,
    cursorColor: ColorSheet,
    readOnly: Boolean,
    fragmentManager: FragmentManager,
    currentHour: Int,
    currentMinute: Int,
    onDateSelected: (String, String) -> Unit,
    titleText: ObservableField<String>,
) {
    // The names cross over: the title style arguments style the field's own text, while the
    // dialogTitle arguments style the label above it. isTimePicker true with isDatePicker false
    // gives time-only picking, and currentHour 9 with currentMinute 30 would start the picker at
    // half past nine.
    CustomDateAndTimeTextField(
        textField = titleText,
        textStyleColor = titleColor,
        fontWeight = titleWeight,
        typography = titleTypography,
        title = dialogTitle,
        titleColor = dialogTitleColor,
        titleWeight = dialogTitleWeight,
        titleTypography = dialogTitleTypography,
        borderColor = borderColor,
        isTimePicker = true,
        isDatePicker = false,
        fragmentManager = fragmentManager,
        selectedTime = currentHour,
        selectedMinute = currentMinute,
        onTimeSelectListener = onDateSelected,
    )
}
