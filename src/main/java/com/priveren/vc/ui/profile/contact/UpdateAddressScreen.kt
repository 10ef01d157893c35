/*
 * Lays out an editable postal address form over a ProfileAddressVM: two header texts, text fields
 * for street, apartment, city and zip code, a state picker beside the zip field and a country
 * picker below it, all in a scrolling column with a progress indicator stacked on top. Each text
 * field binds directly to an ObservableField on the view model, so typed text reaches the view
 * model without any callback in this screen. The private wrappers at the end map this form's
 * parameter names onto ComposeComponents and adapt the view model's LiveData and ObservableBoolean
 * into the types those components read. Each adapter keeps its listener registered only while the
 * composable stays in composition. LiveData read through observeAsState is null until it holds a
 * value, and it is then shown as an empty string.
 */
package com.priveren.vc.ui.profile.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import com.priveren.vc.common.enums.EditTextState

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.onboarding.address.account.ProfileAddressVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Takes the component factory, the view model that backs every field, and a formatter used only by
 * the zip field. Apart from the scroll position, the screen keeps no state of its own.
 */
@Composable
fun UpdateAddressScreen(
    composeComponents: ComposeComponents,
    profileAddressVM: ProfileAddressVM,
    utility: AddressFormatter
) {
    // The Box stacks its children, so the progress bar composed after the column is drawn over the
    // form rather than below it.
    Box(modifier = Modifier.fillMaxSize()) {
        // rememberScrollState keeps the scroll offset across recompositions, and content taller
        // than the screen scrolls instead of being cut off.
        Column(
            modifier = Modifier
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // Header showing the view model's email, centred across the full width. The wrapper
            // passes the string "title" on only as the test tag, not as visible text.
            composeComponents.textViewCompose(
                textTitle = profileAddressVM.email,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = ComposeSpacing.mediumSpacing),
                typography = Typography.TITLE1,
                weight = Weight.LIGHT,
                color = ColorSheet.BLACK,
                textAlign = TextAlign.Center,
                title = "title",
            )
            // Second header line showing the view model's date, inset on both sides by
            // fieldSpacing. "subTitle" is again only its test tag.
            composeComponents.textViewCompose(
                textTitle = profileAddressVM.date,
                modifier = Modifier
                    .padding(
                        start = ComposeSpacing.fieldSpacing,
                        end = ComposeSpacing.fieldSpacing,
                        top = ComposeSpacing.mediumSpacing
                    ),
                typography = Typography.BODY,
                weight = Weight.LIGHT,
                color = ColorSheet.BLACK_64,
                textAlign = TextAlign.Center,
                title = "subTitle",
            )
            // An empty Spacer measures twice the padding it is given on each axis, so this leaves
            // a vertical gap of two smallSpacing; for example, 4.dp of padding gives an 8.dp gap.
            Spacer(modifier = Modifier.padding(all = ComposeSpacing.smallSpacing))
            // Street line: text goes into addressLine1 and is checked by validateStreetAddress.
            // The wrapper turns streetMaxLength into maxLength, and a limit of 0 or less becomes
            // Int.MAX_VALUE, meaning no limit. ImeAction.Next moves focus on to the apartment
            // field.
            composeComponents.customInputTxtField(
                hint = profileAddressVM.streetHint,
                txtTypography = Typography.BODY,
                txtFieldColor = ColorSheet.BLACK,
                txtWeight = Weight.LIGHT,
                subHintTypography = Typography.CAPTION1,
                subHintColor = ColorSheet.BLACK_64,
                subHintWeight = Weight.NORMAL,
                hintTextColor = ColorSheet.BLACK_20,
                characterLimit = profileAddressVM.streetMaxLength,
                imeOption = ImeAction.Next,
                errorColor = ColorSheet.STATE_ALERT,
                errorWeight = Weight.BOLD,
                errorTypography = Typography.CAPTION1,
                errorTxtFieldColor = ColorSheet.STATE_DANGER,
                txtFieldBGColor = ColorSheet.PRIMARY_DEFAULT,
                hintColor = ColorSheet.BLACK_20,
                txtValidationRule = profileAddressVM.streetValidator,
                shadedHint = false,
                isTypedTxt = true,
                bindingText = profileAddressVM.addressLine1,
                borderColor = ColorSheet.BLACK_20,
                labelTag = TestTagModifiers.formatTag("label%d", 1),
                valueTag = TestTagModifiers.formatTag("value%d", 1),
            )
            // The same spacer rule applies here: a gap of twice fieldSpacing between fields.
            Spacer(modifier = Modifier.padding(all = ComposeSpacing.fieldSpacing))
            // Apartment line, bound to addressLine2 and checked by validateApartmentAddress.
            // Leaving shadedHint at its default of true changes nothing, because the wrapper drops
            // that value.
            composeComponents.customInputTxtField(
                hint = profileAddressVM.apartmentHint,
                txtTypography = Typography.BODY,
                txtFieldColor = ColorSheet.BLACK,
                txtWeight = Weight.LIGHT,
                subHintTypography = Typography.CAPTION1,
                subHintColor = ColorSheet.BLACK_64,
                subHintWeight = Weight.NORMAL,
                hintTextColor = ColorSheet.BLACK_20,
                characterLimit = profileAddressVM.apartmentMaxLength,
                imeOption = ImeAction.Next,
                errorColor = ColorSheet.STATE_ALERT,
                errorWeight = Weight.BOLD,
                errorTypography = Typography.CAPTION1,
                errorTxtFieldColor = ColorSheet.STATE_DANGER,
                txtFieldBGColor = ColorSheet.PRIMARY_DEFAULT,
                hintColor = ColorSheet.BLACK_20,
                txtValidationRule = profileAddressVM.apartmentValidator,
                bindingText = profileAddressVM.addressLine2,
                isTypedTxt = true,
                borderColor = ColorSheet.BLACK_20,
                labelTag = TestTagModifiers.formatTag("label%d", 2),
                valueTag = TestTagModifiers.formatTag("value%d", 2),
            )
            Spacer(modifier = Modifier.padding(all = ComposeSpacing.fieldSpacing))
            // City line, bound to city and checked by validateCityName. Unlike the first two
            // fields, it passes an error message explicitly instead of leaving it null.
            composeComponents.customInputTxtField(
                hint = profileAddressVM.cityHint,
                txtTypography = Typography.BODY,
                txtFieldColor = ColorSheet.BLACK,
                txtWeight = Weight.LIGHT,
                subHintTypography = Typography.CAPTION1,
                subHintColor = ColorSheet.BLACK_64,
                subHintWeight = Weight.NORMAL,
                hintTextColor = ColorSheet.BLACK_20,
                characterLimit = profileAddressVM.cityMaxLength,
                imeOption = ImeAction.Next,
                errorMsg = "",
                errorColor = ColorSheet.STATE_ALERT,
                errorWeight = Weight.BOLD,
                errorTypography = Typography.CAPTION1,
                errorTxtFieldColor = ColorSheet.STATE_DANGER,
                txtFieldBGColor = ColorSheet.PRIMARY_DEFAULT,
                hintColor = ColorSheet.BLACK_20,
                txtValidationRule = profileAddressVM.cityValidator,
                shadedHint = false,
                bindingText = profileAddressVM.city,
                isTypedTxt = true,
                borderColor = ColorSheet.BLACK_20,
                labelTag = TestTagModifiers.formatTag("label%d", 3),
                valueTag = TestTagModifiers.formatTag("value%d", 3),
            )
            Spacer(modifier = Modifier.padding(all = ComposeSpacing.fieldSpacing))
            // State picker and zip field share one row, so they sit side by side and keep the
            // fieldSpacing gap between them.
            Row(modifier = Modifier.fillMaxWidth()) {
                // Observing here ties recomposition of this row to the view model's state text.
                // Before the LiveData has a value the result is null, and the picker shows an
                // empty string.
                val formatedStateText = profileAddressVM.stateText.observeAsState()
                // Both columns carry weight 1f, so they split the width left after the spacer
                // equally; for example, 300.dp left over gives 150.dp each.
                Column(modifier = Modifier.weight(1f)) {
                    // State picker: a tap calls loadStateOptions on the view model. Its sheet
                    // visibility comes from the stateSheetVisible LiveData through the adapter
                    // wrapper, and addressSaved is passed as its disable flag.
                    composeComponents.SpinnerView(
                        label = profileAddressVM.selectLabel,
                        labelColor = ColorSheet.BLACK_20,
                        spinnerTxtField = profileAddressVM.stateHint,
                        spinnerTxtWeight = Weight.NORMAL,
                        spinnerTxtTypography = Typography.CAPTION1,
                        spinnerTxtColor = ColorSheet.BLACK,
                        spinnerValue = formatedStateText.value ?: "",
                        spinnerValueWeight = Weight.LIGHT,
                        spinnerValueTypography = Typography.BODY,
                        spinnerValueColor = ColorSheet.BLACK_64,
                        spinnerValueBorderColor = ColorSheet.BLACK_20,
                        diseableControl = profileAddressVM.addressSaved,
                        tintColor = ColorSheet.PRIMARY_DEFAULT,
                        focusedTintColor = ColorSheet.PRIMARY_DEFAULT,
                        onSpinnerClick = {
                           profileAddressVM.clickStateSpinner()
                        },
                        stateSheetVisible = profileAddressVM.stateSheetVisible,
                        labelTag = TestTagModifiers.formatTag("label%d", 4),
                        valueTag = TestTagModifiers.formatTag("value%d", 4),
                    )
                }
                Spacer(modifier = Modifier.padding(all = ComposeSpacing.fieldSpacing))
                // The second equal-width column holds the zip code field.
                Column(modifier = Modifier.weight(1f)) {
                    // Zip field: the character limit comes from zipMinLength under the same rule,
                    // where a value above 0 caps the length and anything else means no cap.
                    // ImeAction.Done closes the keyboard because this is the last typed field.
                    // zipCodeFieldState is passed through as editTextState, so the view model can
                    // switch the field's error look. Each text is handed to formatZipCode, and
                    // ComposeComponents decides what to do with the returned string.
                    composeComponents.customInputTxtField(
                        hint = profileAddressVM.zipHint,
                        txtTypography = Typography.BODY,
                        txtFieldColor = ColorSheet.BLACK,
                        txtWeight = Weight.LIGHT,
                        subHintTypography = Typography.CAPTION1,
                        subHintColor = ColorSheet.BLACK_64,
                        subHintWeight = Weight.NORMAL,
                        hintTextColor = ColorSheet.BLACK_20,
                        characterLimit = profileAddressVM.zipMinLength,
                        imeOption = ImeAction.Done,
                        isDismantUnit = true,
                        errorMsg = profileAddressVM.apartmentErrorMessage,
                        errorColor = ColorSheet.TYPE_ERROR_DANGER,
                        errorWeight = Weight.BOLD,
                        errorTypography = Typography.CAPTION1,
                        errorTxtFieldColor = ColorSheet.STATE_DANGER,
                        txtFieldBGColor = ColorSheet.PRIMARY_DEFAULT,
                        hintColor = ColorSheet.BLACK_20,
                        errorBorderColor = profileAddressVM.zipCodeFieldState,
                        txtValidationRule = profileAddressVM.zipCodeValidator,
                        bindingText = profileAddressVM.postalCode,
                        isTypedTxt = true,
                        borderColor = ColorSheet.BLACK_20,
                        labelTag = TestTagModifiers.formatTag("label%d", 5),
                        valueTag = TestTagModifiers.formatTag("value%d", 5),
                        txtValidationRuleWithFormatter = {
                            utility.formatZipCode(it)
                        }
                    )
                }
            }
            // Gap of twice fieldSpacing below the state and zip row.
            Spacer(modifier = Modifier.padding(all = ComposeSpacing.fieldSpacing))
            // Read outside the row so the country picker recomposes when countryText changes; a
            // null value falls back to an empty string.
            val formatedCountryText = profileAddressVM.countryText.observeAsState()
            // Country picker: greyed colours and an empty click handler leave it showing
            // countryText only. It follows countrySheetVisible and is disabled by the same
            // addressSaved flag as the state picker.
            composeComponents.SpinnerView(
                label = profileAddressVM.selectLabel,
                labelColor = ColorSheet.BLACK_20,
                spinnerTxtField = profileAddressVM.countryHint,
                spinnerTxtWeight = Weight.NORMAL,
                spinnerTxtTypography = Typography.CAPTION1,
                spinnerTxtColor = ColorSheet.BLACK_38,
                spinnerValue = formatedCountryText.value ?: "",
                spinnerValueWeight = Weight.LIGHT,
                spinnerValueTypography = Typography.BODY,
                spinnerValueColor = ColorSheet.BLACK_64,
                spinnerValueBorderColor = ColorSheet.BLACK_10,
                diseableControl = profileAddressVM.addressSaved,
                tintColor = ColorSheet.BLACK_38,
                focusedTintColor = ColorSheet.BLACK_10,
                error = false,
                // This spinner has no click action
                onSpinnerClick = {},
                stateSheetVisible = profileAddressVM.countrySheetVisible,
                labelTag = TestTagModifiers.formatTag("label%d", 6),
                valueTag = TestTagModifiers.formatTag("value%d", 6),
            )
        }
        // Placed after the column inside the Box, so while loading is set the indicator covers the
        // whole form.
        composeComponents.ProgressBar(
            viewState = profileAddressVM.loading
        )
    }
}

// The address view model's validators and texts under the names this form reads.
private val ProfileAddressVM.streetValidator get() = validateStreetAddress
private val ProfileAddressVM.apartmentValidator get() = validateApartmentAddress
private val ProfileAddressVM.cityValidator get() = validateCityName
private val ProfileAddressVM.zipCodeValidator get() = validateZipCode
/** The placeholder of the state and country pickers (textField state placeholder). */
private val ProfileAddressVM.selectLabel get() = defaultCountry
/** A tap on the state picker offers the states. */
private fun ProfileAddressVM.clickStateSpinner() = loadStateOptions()

/** A text of the form: [textTitle] is the text, [title] its test tag. */
@Composable
private fun ComposeComponents.textViewCompose(
    textTitle: String,
    modifier: Modifier,
    typography: Typography,
    weight: Weight,
    color: ColorSheet,
    textAlign: TextAlign,
    title: String,
) = textViewCompose(
    text = textTitle, modifier = modifier, typography = typography, weight = weight, color = color,
    textAlign = textAlign, testTag = title
)

/**
 * An address field under the parameter names of this form: [characterLimit] is the length limit, [errorColor]
 * the error text's colour, [errorBorderColor] the field's error state; [shadedHint] and [isDismantUnit] change
 * nothing in this field.
 */
@Composable
private fun ComposeComponents.customInputTxtField(
    hint: String?,
    txtTypography: Typography,
    txtFieldColor: ColorSheet,
    txtWeight: Weight,
    subHintTypography: Typography,
    subHintColor: ColorSheet,
    subHintWeight: Weight,
    hintTextColor: ColorSheet,
    characterLimit: Int,
    imeOption: ImeAction,
    errorMsg: String? = null,
    errorColor: ColorSheet,
    errorWeight: Weight,
    errorTypography: Typography,
    errorTxtFieldColor: ColorSheet,
    txtFieldBGColor: ColorSheet,
    hintColor: ColorSheet,
    txtValidationRule: (String) -> Boolean,
    shadedHint: Boolean = true,
    isDismantUnit: Boolean = false,
    errorBorderColor: ObservableField<EditTextState>? = null,
    isTypedTxt: Boolean,
    bindingText: ObservableField<String>,
    borderColor: ColorSheet,
    labelTag: String,
    valueTag: String,
    txtValidationRuleWithFormatter: ((String) -> String)? = null,
) = customInputTxtField(
    bindingText = bindingText,
    hint = hint,
    subHintColor = subHintColor,
    subHintWeight = subHintWeight,
    subHintTypography = subHintTypography,
    hintTextColor = hintTextColor,
    txtFieldColor = txtFieldColor,
    txtWeight = txtWeight,
    txtTypography = txtTypography,
    maxLength = if (characterLimit > 0) characterLimit else Int.MAX_VALUE,
    imeOption = imeOption,
    isTypedTxt = isTypedTxt,
    txtValidationRule = txtValidationRule,
    txtValidationRuleWithFormatter = txtValidationRuleWithFormatter,
    editTextState = errorBorderColor,
    errorMsg = errorMsg,
    errorTextColor = errorColor,
    errorWeight = errorWeight,
    errorTypography = errorTypography,
    errorTxtFieldColor = errorTxtFieldColor,
    txtFieldBGColor = txtFieldBGColor,
    borderColor = borderColor,
    labelTag = labelTag,
    valueTag = valueTag
)

/** The picker with its sheet's visibility read from the view model's [stateSheetVisible] event. */
@Composable
private fun ComposeComponents.SpinnerView(
    label: String?,
    labelColor: ColorSheet,
    spinnerTxtField: String?,
    spinnerTxtWeight: Weight,
    spinnerTxtTypography: Typography,
    spinnerTxtColor: ColorSheet,
    spinnerValue: String,
    spinnerValueWeight: Weight,
    spinnerValueTypography: Typography,
    spinnerValueColor: ColorSheet,
    spinnerValueBorderColor: ColorSheet,
    diseableControl: ObservableField<Boolean>?,
    tintColor: ColorSheet,
    focusedTintColor: ColorSheet,
    error: Boolean = false,
    onSpinnerClick: () -> Unit,
    stateSheetVisible: LiveData<Boolean>,
    labelTag: String,
    valueTag: String,
) {
    // Keyed on the LiveData, so the same ObservableField survives recomposition and a new one is
    // made only when a different LiveData is passed in. It is seeded from the current value, with
    // null counting as false, so the first frame is correct before any observer fires.
    val sheetVisible = remember(stateSheetVisible) { ObservableField(stateSheetVisible.value == true) }
    // Keyed the same way, so passing a different LiveData removes the old observer before the new
    // one is added.
    DisposableEffect(stateSheetVisible) {
        // Null values from the LiveData are stored as false, which keeps the ObservableField
        // strictly true or false.
        val observer = Observer<Boolean> { sheetVisible.set(it == true) }
        // observeForever has no lifecycle owner, so nothing detaches it automatically; onDispose
        // is the only removal. Registering also delivers the LiveData's current value, if it has
        // one, which rewrites the seeded value.
        stateSheetVisible.observeForever(observer)
        // Without this removal, the view model's LiveData would keep the observer, and through it
        // the ObservableField, after the picker leaves composition.
        onDispose { stateSheetVisible.removeObserver(observer) }
    }
    // Forwards to the ComposeComponents overload that takes an ObservableField for the sheet
    // visibility. Every other argument passes through unchanged.
    SpinnerView(
        spinnerTxtField = spinnerTxtField,
        spinnerTxtWeight = spinnerTxtWeight,
        spinnerTxtTypography = spinnerTxtTypography,
        spinnerTxtColor = spinnerTxtColor,
        label = label,
        labelColor = labelColor,
        spinnerValue = spinnerValue,
        spinnerValueWeight = spinnerValueWeight,
        spinnerValueTypography = spinnerValueTypography,
        spinnerValueColor = spinnerValueColor,
        spinnerValueBorderColor = spinnerValueBorderColor,
        diseableControl = diseableControl,
        tintColor = tintColor,
        focusedTintColor = focusedTintColor,
        error = error,
        onSpinnerClick = onSpinnerClick,
        stateSheetVisible = sheetVisible,
        labelTag = labelTag,
        valueTag = valueTag
    )
}

/** The progress over the form while [viewState] is set. */
@Composable
private fun ComposeComponents.ProgressBar(viewState: ObservableBoolean) {
    // A Compose state is used so that reading loading.value in progressBar makes this composable
    // recompose on change. It is seeded from viewState.get() so the first frame matches the view
    // model.
    val loading = remember(viewState) { androidx.compose.runtime.mutableStateOf(viewState.get()) }
    // Keyed on viewState, so a different ObservableBoolean gets its own callback and the previous
    // one is removed.
    DisposableEffect(viewState) {
        // The callback ignores propertyId and re-reads get() on every change notification, copying
        // the flag into Compose state.
        val callback = object : androidx.databinding.Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
                loading.value = viewState.get()
            }
        }
        // Registered after composition, so any change from this point on updates loading.
        viewState.addOnPropertyChangedCallback(callback)
        // Removing the callback on dispose stops the view model's observable from holding on to
        // this composable's state.
        onDispose { viewState.removeOnPropertyChangedCallback(callback) }
    }
    // Draws the indicator from the bridged flag: shown while it is true, and not while it is
    // false.
    progressBar(loading.value)
}
