/*
 * Lays out the phone-number onboarding screen in Compose. A ConstraintLayout stacks a title, an
 * HTML subtitle, a split phone input field and a phone-type spinner from the top, with an HTML
 * footer pinned to the bottom. A progress bar is drawn over the layout inside a Box. Every text,
 * state holder and callback comes from PhoneNumberVM, either observed as LiveData or handed
 * straight to ComposeComponents. formatPhoneNumberInput normalizes a raw number through the view
 * model and formats it with AddressFormatter. renderPhoneNumberBaseScreen passes its arguments
 * through unchanged.
 */
package com.priveren.vc.ui.onboarding.phone

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.onboarding.phone.PhoneNumberVM
import com.priveren.vc.nonsamd.utils.AddressFormatter
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The opt-in is required because testTagsAsResourceId, set on the layout below, is marked
 * ExperimentalComposeUiApi.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun PhoneNumberBaseScreen(
    viewModel: PhoneNumberVM,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    customLinkFunction: ((String, String) -> Unit)?,
    utility: AddressFormatter,
) {
    // LocalFocusManager.current can only be read inside a composable, so it is captured here and
    // later handed to the spinner's submit handler through PhoneNumberLoadPhoneTypes.
    val localFocusManager = LocalFocusManager.current
    // The Box lets the progress bar, emitted after the ConstraintLayout, render on top of it and
    // centered in the screen.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        ConstraintLayout(modifier = Modifier
            .fillMaxSize()
            .semantics {
                // Exposes each tag string, such as "title" and "subTitle", as a resource ID so UI
                // automation can locate these elements.
                testTagsAsResourceId = true
            }) {
            // first, header, contact and point form a chain: first is anchored to the parent top,
            // and each later ref is constrained by a helper built from the ref before it. footer
            // is anchored on its own to the parent bottom.
            val (first, header, contact, point, footer) = createRefs()
            // The title is observed, so the text recomposes whenever the LiveData changes; before
            // the first value arrives it is passed on as null.
            composeComponents.textViewCompose(
                text = viewModel.title.observeAsState().value,
                modifier = Modifier
                    .padding(top = ComposeSpacing.sectionSpacing())
                    .fillMaxWidth()
                    .constrainAs(first) {
                        // Linking both start and end to the parent, with fillMaxWidth, spans the
                        // title across the screen so TextAlign.Center centers it.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                    },
                alignment = TextAlign.Center,
                weight = Weight.LIGHT,
                textType = Typography.TITLE1,
                textColor = ColorSheet.BLACK,
                tag = "title"
            )

            // The subtitle row's placement is defined by PhoneNumberHeaderConstraints, which is
            // given the title's ref.
            Row(
                modifier = Modifier
                    .padding(top = ComposeSpacing.textSpacing())
                    .fillMaxWidth()
                    .constrainAs(header, PhoneNumberHeaderConstraints(first)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // A missing subtitle becomes an empty string, and any links in the HTML are routed
                // to customLinkFunction, which may be null.
                composeComponents.htmlText(
                    text = viewModel.subtitle.observeAsState().value ?: "",
                    weight = Weight.LIGHT,
                    textType = Typography.BODY,
                    color = ColorSheet.BLACK_64,
                    baseUtilityProvider = baseUtilityProvider,
                    tag = "subTitle",
                    customLinkFunction = customLinkFunction
                )
            }

            Column(
                modifier = Modifier
                    .padding(top = ComposeSpacing.sectionSpacing())
                    .fillMaxWidth()
                    .constrainAs(contact, PhoneNumberContactConstraints(header)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Most arguments here are view-model holders rather than observed values, so the
                // input component reads and updates them itself. Validation, the disabled state,
                // the maximum length and the dialing code all come from the view model, and
                // PhoneNumberInputFormatter is built on the same view model and formatter.
                composeComponents.customInputTxtField(
                    inputValue = viewModel.phoneNumber,
                    regionName = viewModel.regionName,
                    regionTextWeight = Weight.NORMAL,
                    regionTextStyle = Typography.CAPTION1,
                    inputType = KeyboardType.Phone,
                    textToColor = viewModel.countryCode,
                    textToColorTxtColor = ColorSheet.STATE_DANGER,
                    textToColorWeight = Weight.BOLD,
                    textToColorTxtStyle = Typography.CAPTION1,
                    errorTextColor = ColorSheet.STATE_DANGER,
                    focusedBorderColor = ColorSheet.PRIMARY_DEFAULT,
                    splitFieldBackground = ColorSheet.BLACK_20,
                    dialingCode = viewModel.dialingCode,
                    dialingCodeColor = ColorSheet.BLACK_38,
                    validatePermission = viewModel.phoneValidator,
                    isEditTextDisable = viewModel.editTextState,
                    maxLength = viewModel.phoneNumberLength,
                    majorTextColor = ColorSheet.BLACK,
                    majorTextWeight = Weight.LIGHT,
                    majorTextStyle = Typography.BODY,
                    regionTextColor = ColorSheet.BLACK_64,
                    enableSplitField = true,
                    customInputValidation = PhoneNumberInputFormatter(viewModel, utility),
                    isPhoneNumberInput = true,
                    majorTitleText = null,
                    tag = TestTagModifiers.formatTestTag("label%d", 1),
                    inputTag = TestTagModifiers.formatTestTag("value%d", 1)
                )
            }
            // The phone-type row is placed by PhoneNumberTypeRowConstraints, which is given the
            // ref of the input column above it.
            Row(
                modifier = Modifier
                    .padding(top = ComposeSpacing.fieldSpacing())
                    .constrainAs(point, PhoneNumberTypeRowConstraints(contact)),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The selected type is observed with an initial value of "", so the spinner never
                // receives null. dialogVisible2 and dialogDismissed let the view model show and
                // dismiss the selection dialog.
                composeComponents.spinnerView(
                    textToColor = viewModel.phoneTypeLabel,
                    splitFieldBackground = ColorSheet.BLACK_20,
                    majorTitleText = viewModel.phoneFieldName,
                    textToColorWeight = Weight.NORMAL,
                    textToColorTxtStyle = Typography.CAPTION1,
                    majorTextStyle = Weight.LIGHT,
                    majorTextTxtStyle = Typography.BODY,
                    regionNameTextColor = ColorSheet.BLACK_64,
                    dialingCodeTextColor = ColorSheet.BLACK,
                    submitHandler = PhoneNumberLoadPhoneTypes(localFocusManager, viewModel),
                    regionName = viewModel.selectedPhoneType.observeAsState("").value,
                    textToColorTxtColor = ColorSheet.PRIMARY_DEFAULT,
                    dividerColor = ColorSheet.BLACK_20,
                    dialogVisibility = viewModel.dialogVisible2,
                    backGroundColor = ColorSheet.PRIMARY_DEFAULT,
                    dialogDismiss = viewModel.dialogDismissed,
                    tag = TestTagModifiers.formatTestTag("label%d", 2)
                )
            }
            // The footer is pinned to the parent's bottom-start corner and does not depend on the
            // chain above.
            Row(
                modifier = Modifier
                    .padding(bottom = ComposeSpacing.textSpacing())
                    .constrainAs(footer)
                    {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The description is read with .value instead of being observed, so a later change
                // appears only when something else causes a recomposition. A null value is shown
                // as empty.
                composeComponents.htmlText(
                    text = viewModel.description.value ?: "",
                    weight = Weight.NORMAL,
                    textType = Typography.CAPTION1,
                    color = ColorSheet.BLACK_64,
                    baseUtilityProvider = baseUtilityProvider,
                    tag = "body",
                    customLinkFunction = customLinkFunction,
                )
            }
        }

        // Drawn last inside the Box, the progress bar overlays the whole layout while
        // viewModel.loading drives it.
        composeComponents.progressBar(viewModel.loading)
    }
}

/**
 * The input is first passed through the view model's normalizePhoneNumber. The result is then
 * formatted for viewModel.countryIso using viewModel.phoneFormat, and buildString returns that
 * formatted text as a new String.
 */
internal fun formatPhoneNumberInput(phoneNumber: String, viewModel: PhoneNumberVM, utility: AddressFormatter): String {
    return buildString {
        append(utility.formatPhoneNumber(viewModel.normalizePhoneNumber(phoneNumber),
            viewModel.countryIso, viewModel.phoneFormat))
    }
}

/**
 * The phone-number screen as its hosts call it (PhoneNumberUpdateFragment, UpdateContactInfoActivity): [PhoneNumberBaseScreen]
 * with the links of its texts handled by [linkActionHandler].
 */
@Composable
fun renderPhoneNumberBaseScreen(
    phoneViewModel: PhoneNumberVM,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    linkActionHandler: ((String, String) -> Unit)?,
    utility: AddressFormatter,
) = PhoneNumberBaseScreen(phoneViewModel, composeComponents, baseUtilityProvider, linkActionHandler, utility)
