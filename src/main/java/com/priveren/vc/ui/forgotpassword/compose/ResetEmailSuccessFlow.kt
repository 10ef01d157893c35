/*
 * Renders the success step of the password-reset flow as a full-screen bottom sheet. The sheet
 * shows a confirmation string, a white circle with a tinted tick icon, a title and an HTML
 * description from ForgotPasswordVM, then two buttons. Labels and text come from the view model's
 * getters. Taps on the two buttons and on links in the description go to the callbacks the caller
 * passes in. The sheet's close button does not use those callbacks; it calls emitRefreshTrigger on
 * the view model. Elements sit in a scrollable ConstraintLayout, each linked to another reference
 * through the small constraint classes in this package, with the primary button placed against the
 * secondary button below it.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayout

import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.component.FullScreenBottomSheet
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM
import com.priveren.vc.ui.compose.ComposeComponents

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.remember
import androidx.compose.ui.text.style.TextAlign
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.extensions.replaceEmail
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
/**
 * The close icon is looked up by name and module through composeBinding, the same way as the tick
 * icon further down.
 */
@Composable
fun ResetEmailSuccessScreen(
    viewModel: ForgotPasswordVM,
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    baseUtilityProvider: BaseUtilityProvider,
    customLinkFunction: (tagKey: String, displayText: String) -> Unit,
    primaryButtonOnClickListener: () -> Unit,
    secondaryButtonOnClickListener: () -> Unit,
) = FullScreenBottomSheet(
    composeComponents = composeComponents,
    secondaryButtonBitmap = composeBinding.getIconBitmap(stringResource(R.string.nav_close), stringResource(R.string.module_global)),
    onSecondaryButtonClick = { viewModel.emitRefreshTrigger() },
    secondaryButtonContentDescription = stringResource(R.string.accessibility_close),
) {
    // Full width with vertical scrolling, so the content can scroll when it is taller than the
    // sheet; rememberScrollState keeps the scroll position across recompositions.
    val modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState())
    ConstraintLayout(modifier = modifier) {
        // One reference for each constrained element; the names are used as they stand, e.g.
        // subTitleImageview is attached to a text view, and the circle and the title are
        // positioned relative to it.
        val (subTitleImageview, contentBackground, subTitleButtonImageview, subTitleTextview, emailTextview, primaryButton, secondaryButton) = createRefs()

        composeComponents.textViewCompose(
            stringResource(id = R.string.reset_password_success),
            modifier = Modifier.constrainAs(subTitleImageview, ResetEmailSuccessSubtitleImageConstraints)
        )
        // The white circle is centered on the subTitleImageview element, and its icon area is
        // sized by successCircleSize.
        composeComponents.circularView(
            shape = CircleShape,
            colorSheet = ColorSheet.WHITE,
            modifier = Modifier.constrainAs(
                contentBackground,
                remember(subTitleImageview) {
                    // Remembering the constraint object keyed on the reference keeps the same
                    // instance across recompositions, and a new one is built only when the
                    // reference changes.
                    ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x2x1(subTitleImageview)
                }
            ),
            iconModifier = Modifier.size(ComposeSpacing.successCircleSize)
        )
        // getIconBitmap can return null; in that case the let block is skipped, so no tick Icon is
        // drawn and subTitleButtonImageview is never placed.
        composeBinding.getIconBitmap(
            stringResource(id = R.string.success_tick_pebble),
            stringResource(id = R.string.module_global)
        )?.let { imageBitmap ->
            Icon(
                bitmap = imageBitmap,
                contentDescription = stringResource(
                    id = R.string.accessibility_password_success
                ),
                tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT),
                modifier = Modifier.constrainAs(subTitleButtonImageview, ResetEmailSuccessButtonImageConstraints)
            )
        }

        composeComponents.StyledText(
            text = viewModel.getPasswordResetTitle(),
            modifier = Modifier
                .constrainAs(
                    subTitleTextview,
                    remember(subTitleImageview) {
                        // The title is linked below subTitleImageview with iconTextMargin, and the
                        // horizontal padding is applied after the constraints.
                        ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x4x1(subTitleImageview)
                    }
                )
                .padding(horizontal = ComposeSpacing.titleHorizontalPadding),
            textAlign = TextAlign.Center,
            weight = Weight.LIGHT,
            typography = Typography.TITLE1,
            color = ColorSheet.BLACK
        )

        Row(
            modifier = Modifier
                .constrainAs(
                    emailTextview,
                    remember(subTitleTextview) {
                        // The description row is linked under the title reference, so it moves
                        // with the title's height.
                        ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x5x1(subTitleTextview)
                    }
                )
                .padding(horizontal = ComposeSpacing.contentMargin)
        ) {
            // When emailAddress holds null, replaceEmail receives an empty string instead of an
            // address.
            composeComponents.htmlText(
                text = viewModel.getPasswordResetDescription().replaceEmail(viewModel.emailAddress.get() ?: ""),
                weight = Weight.LIGHT,
                typography = Typography.BODY,
                color = ColorSheet.BLACK,
                baseUtilityProvider = baseUtilityProvider,
                customLinkFunction = remember(customLinkFunction) {
                    // customLinkFunction is wrapped in a remembered object keyed on it, so the
                    // same instance is passed while the caller keeps passing the same function.
                    ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x6x1x1(customLinkFunction)
                },
                lineSpacing = 1.3f
            )
        }

        Spacer(modifier = Modifier.padding(top = CoreUITheme.spacing.sectionSpacing))
        // Return-to-login button; its remembered onClick lambda only calls
        // primaryButtonOnClickListener.
        composeComponents.buttonView(
            onClick = remember(primaryButtonOnClickListener) { { primaryButtonOnClickListener() } },
            text = viewModel.getReturnToLoginLabel(),
            modifier = Modifier
                .constrainAs(
                    primaryButton,
                    remember(secondaryButton) {
                        // The primary button is positioned against secondaryButton, so it stacks
                        // above the outlined button; the modifier also applies a fixed buttonWidth
                        // by buttonHeight size.
                        ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x7x1(secondaryButton)
                    }
                )
                .size(ComposeSpacing.buttonWidth, ComposeSpacing.buttonHeight),
            buttonColor = ColorSheet.PRIMARY_DEFAULT,
            textColor = ColorSheet.WHITE,
            disabledTextColor = ColorSheet.BLACK_38,
            weight = Weight.BOLD,
            typography = Typography.CALLOUT
        )
        // Resend-email button; its position comes from
        // ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x9, and the primary button above
        // is laid out against it.
        composeComponents.outlinedButtonView(
            onClick = remember(secondaryButtonOnClickListener) {
                ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x10x1(secondaryButtonOnClickListener)
            },
            text = viewModel.getResendEmailLabel(),
            modifier = Modifier
                .constrainAs(secondaryButton, ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x9)
                .size(ComposeSpacing.buttonWidth, ComposeSpacing.buttonHeight),
            typography = Typography.CALLOUT,
            weight = Weight.BOLD
        )
    }
}
