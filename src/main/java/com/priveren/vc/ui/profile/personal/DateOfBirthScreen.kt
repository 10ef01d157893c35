/*
 * Builds the date-of-birth form in Compose: a scrolling column with a title, a description and one
 * date field, plus a progress indicator stacked in the same Box. Title, description and the
 * selected date come from BirthdayVM LiveData read through observeAsState, so the screen
 * recomposes when they change. The field's text is bound to the view model's displayedDob
 * ObservableField. A date picked in the picker goes to the caller as millis through
 * datePickerCallback, and this screen never writes the date itself. Private ComposeComponents
 * extensions map the screen's descriptive argument names onto customInputTxtField and progressBar.
 */
package com.priveren.vc.ui.profile.personal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import androidx.databinding.ObservableField
import com.google.android.material.datepicker.CalendarConstraints
import java.time.LocalDate

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.onboarding.birthday.BirthdayVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The caller owns the fragmentManager, which is passed unchanged to the field that opens the
 * picker. The caller's datePickerCallback is wrapped in a lambda and forwarded with the same
 * millis value, so the caller decides how the picked date reaches the view model.
 */
@Composable
fun DateOfBirthScreen(
	viewModel: BirthdayVM,
	composeComponents: ComposeComponents,
	fragmentManager: FragmentManager,
	datePickerCallback: (Long) -> Unit
) {
	// Box draws its children in order, so the progress indicator composed after the Column sits
	// over the form rather than beside it.
	Box {
		// The vertical scroll keeps the title, description and field reachable when they are
		// taller than the screen. observeAsState yields null until the LiveData has a value, so
		// StyledText is first composed with a null value.
		Column(
			modifier = Modifier.fillMaxSize()
				.verticalScroll(rememberScrollState(), enabled = true)
		) {
			// Title
			composeComponents.StyledText(
				value = viewModel.titleText.observeAsState().value,
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = ComposeSpacing.titleTopPadding()),
				textAlignment = TextAlign.Center,
				fontWeight = Weight.LIGHT,
				fontType = Typography.TITLE1,
				fontColorSheet = ColorSheet.BLACK,
				testTag = "title"
			)

			// Description
			composeComponents.StyledText(
				value = viewModel.descriptionText.observeAsState().value,
				modifier = Modifier
					.fillMaxWidth()
					.padding(top = ComposeSpacing.subtitleTopPadding()),
				textAlignment = TextAlign.Center,
				fontWeight = Weight.LIGHT,
				fontType = Typography.BODY,
				fontColorSheet = ColorSheet.BLACK_64,
				testTag = "subTitle"
			)

			// The nested Column only adds the field's top padding and full width, keeping the
			// spacing apart from the text above.
			Column(
				modifier = Modifier
					.padding(top = ComposeSpacing.fieldTopPadding())
					.fillMaxWidth()
			) {
				// errorText is fixed to an empty string, so this screen never sets an error
				// message. The error colours and fonts are still passed through. selectedDate is
				// null until birthDate emits, and it stays separate from textValue, which holds
				// what the field displays. dateConstraints is passed as calendarConstraints, and
				// the wrapper forwards it as minDate. Index 1 is used in both test tags.
				composeComponents.InputTextField(
					labelColor = ColorSheet.BLACK,
					labelFontWeight = Weight.LIGHT,
					labelFontType = Typography.BODY,
					labelName = viewModel.headerTitle,
					helpColor = ColorSheet.BLACK_64,
					helpFontWeight = Weight.NORMAL,
					helpFontType = Typography.CAPTION1,
					helpText = viewModel.datePattern,
					placeholderColor = ColorSheet.BLACK_38,
					keyboardType = KeyboardType.Number,
					errorText = "",
					errorColor = ColorSheet.STATE_DANGER,
					errorFontWeight = Weight.BOLD,
					errorFontType = Typography.CAPTION1,
					errorBorderColor = ColorSheet.STATE_DANGER,
					focusedBorderColor = ColorSheet.PRIMARY_DEFAULT,
					unfocusedBorderColor = ColorSheet.BLACK_20,
					useDatePicker = true,
					fragmentManager = fragmentManager,
					selectedDate = viewModel.birthDate.observeAsState().value,
					calendarConstraints = viewModel.dateConstraints,
					textValue = viewModel.displayedDob,
					datePickerCallback = { datePickerCallback(it) },
					labelTestTag = TestTagModifiers.indexedTag("label%d", 1),
					valueTestTag = TestTagModifiers.indexedTag("value%d", 1)
				)
			}
		}
		// Call-to-action button
		composeComponents.CtaButton(
			primaryCtaButton = viewModel.primaryCtaButton()
		)
	}
}

/**
 * The date field under the parameter names of this screen: the label above, the date pattern as placeholder,
 * the picker opened from the calendar icon (bounded by [calendarConstraints]) and the picked day's millis handed
 * to [datePickerCallback]; the field shows what [textValue] holds.
 */
@Composable
private fun ComposeComponents.InputTextField(
    labelColor: ColorSheet,
    labelFontWeight: Weight,
    labelFontType: Typography,
    labelName: String,
    helpColor: ColorSheet,
    helpFontWeight: Weight,
    helpFontType: Typography,
    helpText: String,
    placeholderColor: ColorSheet,
    keyboardType: KeyboardType,
    errorText: String,
    errorColor: ColorSheet,
    errorFontWeight: Weight,
    errorFontType: Typography,
    errorBorderColor: ColorSheet,
    focusedBorderColor: ColorSheet,
    unfocusedBorderColor: ColorSheet,
    useDatePicker: Boolean,
    fragmentManager: FragmentManager,
    selectedDate: LocalDate?,
    calendarConstraints: CalendarConstraints.DateValidator,
    textValue: ObservableField<String>,
    datePickerCallback: (Long) -> Unit,
    labelTestTag: String,
    valueTestTag: String,
) = customInputTxtField(
    bindingText = textValue,
    hint = labelName,
    subHintColor = labelColor,
    subHintWeight = labelFontWeight,
    subHintTypography = labelFontType,
    helperTxt = helpText,
    hintTextColor = placeholderColor,
    txtWeight = helpFontWeight,
    txtTypography = helpFontType,
    keyboardType = keyboardType,
    errorMsg = errorText,
    errorTextColor = errorColor,
    errorWeight = errorFontWeight,
    errorTypography = errorFontType,
    errorTxtFieldColor = errorBorderColor,
    txtFieldBGColor = focusedBorderColor,
    borderColor = unfocusedBorderColor,
    datePickerModeEnabled = useDatePicker,
    fragmentManager = fragmentManager,
    datePickerDate = selectedDate,
    minDate = calendarConstraints,
    dateTextChanged = datePickerCallback,
    labelTag = labelTestTag,
    valueTag = valueTestTag
)

// The update button of this screen stands in its frame (UpdateUserInfoBaseScreen); what stands over the form
// here is the progress shown while the new date is saved.
private fun BirthdayVM.primaryCtaButton() = loading.get()

/**
 * The Boolean from primaryCtaButton, which reads loading.get() once per composition, is passed
 * straight to progressBar. Despite its name, CtaButton draws no button, only the progress
 * indicator.
 */
@Composable
private fun ComposeComponents.CtaButton(primaryCtaButton: Boolean) = progressBar(primaryCtaButton)
