/*
 * Draws a scrollable form for editing a user's first and last name, with every text, limit,
 * validator and state taken from UpdateUserNameVM. UserNameScreen reads these values through the
 * private accessor extensions at the bottom. It hands them to two private ComposeComponents
 * wrappers, which map this screen's parameter names onto the design-system text and input calls.
 * Each input is bound to one of the view model's ObservableField holders, and each field writes a
 * trimmed value back into that holder when it loses focus. A progress bar, fed by the view model's
 * loading value, is placed over the form in the same Box.
 */
package com.priveren.vc.ui.profile.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.databinding.ObservableField
import com.priveren.vc.common.enums.EditTextState

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.onboarding.userinformation.UpdateUserNameVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Every view-model value is read during composition, so the texts, hints and limits shown follow
 * whatever the view model returns on each recomposition; the only state remembered here is the
 * scroll position.
 */
@Composable
    fun UserNameScreen(viewModel: UpdateUserNameVM, composeComponents: ComposeComponents) {

    // The Box stacks its children, so the progress bar declared after the Column is drawn on top
    // of the form rather than below it.
    Box(modifier = Modifier,
            contentAlignment = Alignment.TopStart
    ) {

        // fillMaxSize plus verticalScroll lets the title, subtitle and both fields scroll as one
        // block when they are taller than the available space.
        Column(modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

            // The title is always drawn, centred, light weight and TITLE1, with titleTopSpacing
            // above it; unlike the subtitle it has no emptiness check.
            val txtTitle = viewModel.getLastNameText()
            composeComponents.textViewCompose(txtTitle, Modifier.fillMaxWidth()
                    .padding(top = ComposeSpacing.titleTopSpacing),
                    fontTextAlign = TextAlign.Center, fontStyle = Weight.LIGHT, textStyle = Typography.TITLE1,
                    colorName = ColorSheet.BLACK, testId = "title")

            // Despite the local name, this holds the view model's getFirstNameText() value and is
            // used as the subtitle.
            val txtLastName = viewModel.getFirstNameText()
            // An empty subtitle skips the whole text, including its sectionTopSpacing. The first
            // field then sits below the title with only its own column's top padding. The
            // wrapper's default weight makes the subtitle NORMAL.
            if (txtLastName.isNotEmpty()) {
                composeComponents.textViewCompose(txtLastName, Modifier.fillMaxWidth().padding(top = ComposeSpacing.sectionTopSpacing),
                        fontTextAlign = TextAlign.Center,
                        textStyle = Typography.BODY,
                        colorName = ColorSheet.BLACK_64,
                        testId = "subTitle"
                )
            }


            // Each field gets its own Column with sectionTopSpacing on top, so the gap between
            // title, subtitle and fields stays the same whether or not the subtitle is shown.
            Column(modifier = Modifier.padding(top = ComposeSpacing.sectionTopSpacing).fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                // The field, its state and its validator are all read from the view model, so
                // typed text and error marking live there and survive this function recomposing.
                val txtFirstName = viewModel.getFirstNameField()
                val txtFirstNameInputHint = viewModel.getFirstNameHint()
                val maxLength = viewModel.getFirstNameMaxLength()
                // The hint is passed both as helperTxt and, through getFirstNameLabel, as the
                // label. maxLength feeds the counter because hasCounter is true. mError is empty,
                // so no error message text is supplied from here, and textFieldState carries the
                // error marking. On focus loss, a value such as "  Ana " becomes "Ana".
                composeComponents.customInputTxtField(
                        helperTxtColorName = ColorSheet.BLACK,
                        helperTxtFontStyle =  Weight.LIGHT,
                        helperTxtStyle = Typography.BODY,
                        helperTxt = txtFirstNameInputHint,
                        txtCounterColor = ColorSheet.BLACK_64,
                        txtCounterFontStyle =  Weight.NORMAL,
                        txtCounterStyle = Typography.CAPTION1,
                        maxCharacterLimitSize = maxLength,
                        imeAction = ImeAction.Default,
                        mError = "",
                        errorTextColorName = ColorSheet.STATE_DANGER,
                        textErrorFontStyle = Weight.BOLD,
                        textErrorStyle = Typography.CAPTION1,
                        textErrorColorName = ColorSheet.STATE_DANGER,
                        enableTxtColorName = ColorSheet.PRIMARY_DEFAULT,
                        disableTxtColorName = ColorSheet.BLACK_20,
                        textField = txtFirstName,
                        hasCounter = true,
                        singleLine = true,
                        textFieldState = viewModel.getFirstNameState(),
                        textFieldValidator = viewModel.getFirstNameValidator(),
                        // Trim surrounding whitespace once the field loses focus
                        onFocusChanged = { focus ->
                            if (!focus) viewModel.getFirstNameField().set(viewModel.getFirstNameField().get().toString().trim())
                        },
                        txtFieldLabel = viewModel.getFirstNameLabel(),
                        txtFieldTestTag = TestTagModifiers.formatTag("label%d", 1),
                        txtInputTestTag = TestTagModifiers.formatTag("value%d", 1)
                )
            }


            // The last-name field mirrors the first one. It differs only in its view-model
            // sources, in ImeAction.Done instead of Default, and in using index 2 for its label
            // and value test tags.
            Column(modifier = Modifier.padding(top = ComposeSpacing.sectionTopSpacing).fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                val txtLastName = viewModel.getLastNameField()
                // Despite the local name, this holds the last-name hint from getLastNameHint().
                val txtFirstNameInputHint = viewModel.getLastNameHint()
                // The limit is read separately from the first name's, so the two fields can have
                // different counters.
                val maxLength = viewModel.getLastNameMaxLength()
                composeComponents.customInputTxtField(
                        helperTxtColorName = ColorSheet.BLACK,
                        helperTxtFontStyle =  Weight.LIGHT,
                        helperTxtStyle = Typography.BODY,
                        helperTxt = txtFirstNameInputHint,
                        txtCounterColor = ColorSheet.BLACK_64,
                        txtCounterFontStyle =  Weight.NORMAL,
                        txtCounterStyle = Typography.CAPTION1,
                        maxCharacterLimitSize = maxLength,
                        imeAction = ImeAction.Done,
                        mError = "",
                        errorTextColorName = ColorSheet.STATE_DANGER,
                        textErrorFontStyle = Weight.BOLD,
                        textErrorStyle = Typography.CAPTION1,
                        textErrorColorName = ColorSheet.STATE_DANGER,
                        enableTxtColorName = ColorSheet.PRIMARY_DEFAULT,
                        disableTxtColorName = ColorSheet.BLACK_20,
                        textField = txtLastName,
                        hasCounter = true,
                        singleLine = true,
                        textFieldState = viewModel.getLastNameState(),
                        textFieldValidator = viewModel.getLastNameValidator(),
                        // Trim surrounding whitespace once the field loses focus
                        onFocusChanged = { focus ->
                            if (!focus) viewModel.getLastNameField().set(viewModel.getLastNameField().get().toString().trim())
                        },
                        txtFieldLabel = viewModel.getLastNameLabel(),
                        txtFieldTestTag = TestTagModifiers.formatTag("label%d", 2),
                        txtInputTestTag = TestTagModifiers.formatTag("value%d", 2)
                )
            }

        }

        // Declared after the Column, so the progress bar is drawn over the inputs whenever the
        // view model's loading value makes it visible.
        composeComponents.progressBar(viewModel.getLoadingState())
    }
}

// The name fields of the view model under the accessor names this screen uses.
private fun UpdateUserNameVM.getFirstNameField() = firstNameField
/**
 * Returns the ObservableField holder itself, not a copy of its text. The focus-change lambdas
 * depend on this, since they set the trimmed value into the same holder the input is bound to.
 */
private fun UpdateUserNameVM.getLastNameField() = lastNameField
/**
 * The same ObservableField<EditTextState> instance is given to the input, so any state the view
 * model sets on it is what the field shows.
 */
private fun UpdateUserNameVM.getFirstNameState() = firstNameState
private fun UpdateUserNameVM.getLastNameState() = lastNameState
// The label above each field is the field's configured title (also its placeholder).
private fun UpdateUserNameVM.getFirstNameLabel() = getFirstNameHint()
/**
 * Because the label and the helper text come from one getter, changing a field's hint in the view
 * model changes both the label and the placeholder.
 */
private fun UpdateUserNameVM.getLastNameLabel() = getLastNameHint()
/**
 * The view model's loading holder is passed unchanged to progressBar, which decides visibility
 * from it.
 */
private fun UpdateUserNameVM.getLoadingState() = loading

/** The design-system text under the parameter names of this screen. */
@Composable
private fun ComposeComponents.textViewCompose(
    text: String?,
    modifier: Modifier,
    fontTextAlign: TextAlign,
    fontStyle: Weight = Weight.NORMAL,
    textStyle: Typography,
    colorName: ColorSheet,
    testId: String,
) = textViewCompose(
    text = text, modifier = modifier, textAlign = fontTextAlign, weight = fontStyle, typography = textStyle,
    color = colorName, testTag = testId
)

/**
 * The input field under the parameter names of this screen: [textField] is the bound text, [txtFieldLabel] the
 * label above, [helperTxt] the placeholder; each edit goes through [textFieldValidator], and [textFieldState]
 * marks the field in error. The enabled and disabled colours are the focused and idle frame.
 */
@Composable
private fun ComposeComponents.customInputTxtField(
    helperTxtColorName: ColorSheet,
    helperTxtFontStyle: Weight,
    helperTxtStyle: Typography,
    helperTxt: String?,
    txtCounterColor: ColorSheet,
    txtCounterFontStyle: Weight,
    txtCounterStyle: Typography,
    maxCharacterLimitSize: Int,
    imeAction: ImeAction,
    mError: String,
    errorTextColorName: ColorSheet,
    textErrorFontStyle: Weight,
    textErrorStyle: Typography,
    textErrorColorName: ColorSheet,
    enableTxtColorName: ColorSheet,
    disableTxtColorName: ColorSheet,
    textField: ObservableField<String>,
    hasCounter: Boolean,
    singleLine: Boolean,
    textFieldState: ObservableField<EditTextState>,
    textFieldValidator: (String) -> Boolean,
    onFocusChanged: (Boolean) -> Unit,
    txtFieldLabel: String?,
    txtFieldTestTag: String,
    txtInputTestTag: String,
) = customInputTxtField(
    bindingText = textField,
    hint = txtFieldLabel,
    subHintColor = helperTxtColorName,
    subHintWeight = helperTxtFontStyle,
    subHintTypography = helperTxtStyle,
    helperTxt = helperTxt,
    txtWeight = helperTxtFontStyle,
    txtTypography = helperTxtStyle,
    maxLength = maxCharacterLimitSize,
    imeOption = imeAction,
    txtValidationRule = textFieldValidator,
    onFocusChanged = onFocusChanged,
    editTextState = textFieldState,
    errorMsg = mError,
    errorTextColor = errorTextColorName,
    errorWeight = textErrorFontStyle,
    errorTypography = textErrorStyle,
    errorTxtFieldColor = textErrorColorName,
    txtFieldBGColor = enableTxtColorName,
    borderColor = disableTxtColorName,
    hasCounter = hasCounter,
    txtCounterColor = txtCounterColor,
    txtCounterFontStyle = txtCounterFontStyle,
    txtCounterStyle = txtCounterStyle,
    labelTag = txtFieldTestTag,
    valueTag = txtInputTestTag
)
