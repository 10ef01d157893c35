/*
 * Builds a full-screen bottom sheet where the user asks for a password reset by email. It shows a
 * title, a description, an email input field and a send button. The view model supplies all text,
 * the field's state, its validator and the bound email value. The send button is enabled only
 * while the view model's emailValidFlag LiveData holds true. The back and close icons call
 * view-model triggers, while the send action goes to the caller's onButtonClick.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import androidx.compose.runtime.livedata.observeAsState
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM
import com.priveren.vc.ui.compose.ComposeComponents
import kotlin.Unit

/**
 * fragmentManager defaults to null and is only handed on to the email input field. onButtonClick
 * is the only action the caller supplies; the header icons go to the view model instead.
 */
@Composable
@Suppress("LongParameterList", "MaximumLineLength")
fun ForgotPasswordScreen(
    viewModel: ForgotPasswordVM,
    fragmentManager: FragmentManager? = null,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    onButtonClick: () -> Unit,
) {
    // Each icon bitmap is looked up by a name and a module key, both read from string resources
    // during composition. This lets the lookup follow the current resource configuration.
    val navigationBack = composeBinding.getIconBitmap(
        stringResource(R.string.nav_back),
        stringResource(R.string.module_global),
    )
    val navigationBackDescription = stringResource(R.string.accessibility_back)
    // The close icon is loaded the same way as the back icon, with the same module key and a
    // different name.
    val navigationClose = composeBinding.getIconBitmap(
        stringResource(R.string.nav_close),
        stringResource(R.string.module_global),
    )
    val navigationCloseDescription = stringResource(R.string.accessibility_close)
    // Back calls emitSyncTrigger and close calls emitRefreshTrigger. Neither handler dismisses the
    // sheet in this code, so any closing has to come from whatever observes those triggers.
    FullScreenBottomSheet(
        primaryButtonBitmap = navigationBack,
        primaryButtonContentDescription = navigationBackDescription,
        secondaryButtonBitmap = navigationClose,
        secondaryButtonContentDescription = navigationCloseDescription,
        onPrimaryButtonClick = {
            viewModel.emitSyncTrigger()
        },
        onSecondaryButtonClick = {
            viewModel.emitRefreshTrigger()
        },
        content = {
            Box(modifier = Modifier.padding(vertical = CoreUITheme.spacing.verticalPadding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The modifier order matters here: padding is applied before background, so the
                // white fill covers only the inner area and not the contentPadding margin.
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .padding(CoreUITheme.spacing.contentPadding)
                        .background(Color.White),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title has textPadding on the top and both sides but none at the bottom.
                    // The gap below it comes from the description's top padding.
                    composeComponents.textViewCompose(
                        text = viewModel.title,
                        typography = Typography.TITLE1,
                        weight = Weight.LIGHT,
                        color = ColorSheet.BLACK,
                        modifier = Modifier
                            .padding(
                                top = CoreUITheme.spacing.textPadding,
                                start = CoreUITheme.spacing.textPadding,
                                end = CoreUITheme.spacing.textPadding,
                            ),
                        textAlign = TextAlign.Center,
                    )
                    // The description uses horizontalPadding on its sides rather than textPadding,
                    // so its side insets can differ from the title's. Its colour is the lighter
                    // BLACK_64.
                    composeComponents.textViewCompose(
                        text = viewModel.description,
                        typography = Typography.BODY,
                        weight = Weight.LIGHT,
                        color = ColorSheet.BLACK_64,
                        modifier = Modifier
                            .padding(
                                start = CoreUITheme.spacing.horizontalPadding,
                                end = CoreUITheme.spacing.horizontalPadding,
                                top = CoreUITheme.spacing.textPadding,
                            ),
                        textAlign = TextAlign.Center,
                    )
                    // This Spacer has no size of its own, so padding on all four sides makes it
                    // twice sectionSpacing in each direction. For example, 16dp of spacing gives a
                    // 32dp gap above the email field.
                    Spacer(modifier = Modifier.padding(ComposeSpacing.sectionSpacing))
                    /* Email Field */
                    composeComponents.customInputTxtField(
                        txtFieldColor = ColorSheet.BLACK, /* Text Font Color */
                        txtWeight = Weight.NORMAL, /* font family */
                        txtTypography = Typography.BODY, /* Text Font Size */
                        helperTxt = viewModel.placeholder, /* Hint Text */
                        hintTextColor = ColorSheet.BLACK_64, /* Hint Font Color */
                        subHintWeight = Weight.NORMAL, /* EditText Label Font Family */
                        subHintTypography = Typography.CAPTION1, /* EditText Label Font Size */
                        errorMsg = viewModel.errorMessage2, /* EditText error text */
                        maxLength = viewModel.maxLength, /* Character Count */
                        keyboardType = KeyboardType.Email,
                        hasCounter = false,
                        isTypedTxt = true,
                        hint = viewModel.label, /* EditText Label */
                        errorTextColor = ColorSheet.STATE_ALERT, /* Error Text Color */
                        errorWeight = Weight.BOLD, /* Error Text Font Family */
                        errorTypography = Typography.CAPTION1, /* Error Text Font Size */
                        borderColor = ColorSheet.BLACK_20, /* Border Normal Color */
                        errorTxtFieldColor = ColorSheet.STATE_DANGER,
                        txtFieldBGColor = ColorSheet.PRIMARY_DEFAULT,
                        editTextState = viewModel.emailState,
                        txtValidationRule = viewModel.emailValidator,
                        bindingText = viewModel.email,
                        fragmentManager = fragmentManager,
                    )
                }
                // The button row sits in the Box, not the Column, and BoxScope.align pins it to
                // the bottom centre. Because the Box fills the sheet minus its vertical padding,
                // the button stays at the bottom however tall the column above is.
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .wrapContentHeight()
                        .padding(CoreUITheme.spacing.contentPadding)
                        .align(Alignment.BottomCenter),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Until the LiveData emits, the initial false keeps the button disabled. Each
                    // later emission recomposes this row with the new value.
                    val isEnabled by viewModel.emailValidFlag.observeAsState(false)
                    // Kotlin's uppercase() is locale-invariant, so the label is converted the same
                    // way on every device locale.
                    val label = viewModel.sendEmailLabel.uppercase()
                    // The click is passed to onButtonClick with no validity check here; only the
                    // enabled flag stops taps while the email is invalid. When disabled, the text
                    // switches to BLACK_38.
                    composeComponents.buttonView(
                        text = label,
                        onClick = { onButtonClick() },
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        buttonColor = ColorSheet.PRIMARY_DEFAULT,
                        textColor = ColorSheet.WHITE,
                        typography = Typography.CALLOUT,
                        enabled = isEnabled,
                        disabledTextColor = ColorSheet.BLACK_38,
                        weight = Weight.BOLD,
                    )
                }
            }
        },
        composeComponents = composeComponents,
    )
}
