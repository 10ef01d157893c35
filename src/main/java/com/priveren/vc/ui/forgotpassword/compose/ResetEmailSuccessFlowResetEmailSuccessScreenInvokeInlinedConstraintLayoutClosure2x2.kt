/*
 * Builds the body of the reset-email success screen inside a ConstraintLayout whose scope and
 * helper-change callback come from the caller. Each composition resets the scope, creates seven
 * references, and emits a header, a circular white background, an optional tick icon, a title, an
 * email description with links, and two buttons, each tied to its reference through constrainAs.
 * Texts and labels come from the view model, and the click and link handlers are passed in. After
 * composing, the helpers hash is compared with the value read before the reset, and
 * onHelpersChanged runs when the two differ.
 */
package com.priveren.vc.ui.forgotpassword.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.extensions.replaceEmail
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.forgotpassword.ForgotPasswordVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Implements a composable no-argument function whose state all comes from the constructor, so
 * changing the handlers or the view model needs a new instance; every reference and constraint is
 * registered on the given scope.
 */
@Suppress("LongParameterList")
class ResetEmailSuccessFlowResetEmailSuccessScreenInvokeInlinedConstraintLayoutClosure2x2(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val composeComponents: ComposeComponents,
    private val composeBinding: ComposeBinding,
    private val viewModel: ForgotPasswordVM,
    private val primaryButtonOnClickListener: () -> Unit,
    private val secondaryButtonOnClickListener: () -> Unit,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val customLinkFunction: (String, String) -> Unit
) : @Composable () -> Unit {

    @Suppress("LongMethod", "MagicNumber")
    @Composable
    override fun invoke() {
        // Read before reset so the value from the previous composition survives for the comparison
        // at the end of this method.
        val helpersHashCode = scope.helpersHashCode
        // Clears what the previous pass registered on the scope, so helpers and references are
        // counted afresh on each recomposition.
        scope.reset()
        with(scope) {
            // The secondaryButton reference exists before its composable is emitted, which lets
            // the primary button further down be constrained against it.
            val (subTitleImageview, contentBackground, subTitleButtonImageview, subTitleTextview, emailTextview, primaryButton, secondaryButton) = createRefs()

            composeComponents.HeaderText(
                stringResource(id = R.string.reset_password_success),
                contentDescription = stringResource(id = R.string.reset_password_success),
                modifier = Modifier.constrainAs(subTitleImageview, ResetEmailSuccessImageConstraints)
            )
            composeComponents.ShapeBackground(
                shape = CircleShape,
                color = ColorSheet.WHITE,
                modifier = Modifier.constrainAs(
                    contentBackground,
                    remember(subTitleImageview) {
                        // Remember keyed on the reference keeps one constraint object while the
                        // reference is unchanged, so constrainAs gets the same block instance
                        // across recompositions.
                        ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x2x1(subTitleImageview)
                    }
                ),
                sizeModifier = Modifier.size(ComposeSpacing.successCircleSize)
            )
            // The call may return null; then no Icon is emitted and subTitleButtonImageview has no
            // child, while the other elements are still placed.
            composeBinding.getImageBitmap(
                stringResource(id = R.string.success_tick_pebble),
                stringResource(id = R.string.module_global)
            )?.let { imageBitmap ->
                Icon(
                    bitmap = imageBitmap,
                    contentDescription = stringResource(
                        id = R.string.accessibility_password_success
                    ),
                    tint = composeBinding.getColor(ColorSheet.PRIMARY_DEFAULT),
                    modifier = Modifier.constrainAs(subTitleButtonImageview, ResetEmailSuccessIconConstraints)
                )
            }

            composeComponents.StyledText(
                title = viewModel.getPasswordResetTitle(),
                modifier = Modifier
                    .constrainAs(
                        subTitleTextview,
                        remember(subTitleImageview) {
                            ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x4x1(subTitleImageview)
                        }
                    )
                    .padding(horizontal = ComposeSpacing.titleHorizontalPadding),
                textAlign = TextAlign.Center,
                fontWeight = Weight.LIGHT,
                style = Typography.TITLE1,
                color = ColorSheet.BLACK
            )

            Row(
                modifier = Modifier
                    .constrainAs(
                        emailTextview,
                        remember(subTitleTextview) {
                            ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x5x1(subTitleTextview)
                        }
                    )
                    .padding(horizontal = ComposeSpacing.contentMargin)
            ) {
                // A null email address becomes an empty string before replaceEmail inserts it into
                // the description text.
                composeComponents.LinkText(
                    text = viewModel.getPasswordResetDescription().replaceEmail(viewModel.emailAddress.get() ?: ""),
                    fontWeight = Weight.LIGHT,
                    style = Typography.BODY,
                    color = ColorSheet.BLACK,
                    baseUtilityProvider = baseUtilityProvider,
                    customLinkStringFunction = remember(customLinkFunction) {
                        // Rebuilt only when customLinkFunction changes, so LinkText receives the
                        // same handler instance between recompositions.
                        ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x6x1x1(customLinkFunction)
                    },
                    lineHeightFloat = 1.3f
                )
            }

            Spacer(modifier = Modifier.padding(top = CoreUITheme.getSpacing().getSectionSpacing()))
            // The wrapping lambda is remembered per listener, giving PrimaryButton a stable click
            // handler until primaryButtonOnClickListener changes.
            composeComponents.PrimaryButton(
                onClickListener = remember(primaryButtonOnClickListener) { { primaryButtonOnClickListener() } },
                containerLabel = viewModel.getReturnToLoginLabel(),
                modifier = Modifier
                    .constrainAs(
                        primaryButton,
                        remember(secondaryButton) {
                            // The primary button's constraint block receives the secondary
                            // button's reference, which its own block pins to the parent bottom.
                            ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x7x1(secondaryButton)
                        }
                    )
                    .size(ComposeSpacing.buttonWidth, ComposeSpacing.buttonHeight),
                color = ColorSheet.PRIMARY_DEFAULT,
                textColor = ColorSheet.WHITE,
                disableButtonColor = ColorSheet.BLACK_38,
                containerFontWeight = Weight.BOLD,
                style = Typography.CALLOUT
            )
            // The secondary button passes the shared singleton block directly, since that block
            // captures no reference and needs no remember.
            composeComponents.SecondaryButton(
                onClickListener = remember(secondaryButtonOnClickListener) {
                    ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x10x1(secondaryButtonOnClickListener)
                },
                containerLabel = viewModel.getResendEmailLabel(),
                modifier = Modifier
                    .constrainAs(secondaryButton, ResetEmailSuccessFlowResetEmailSuccessScreenClosure2x1x9)
                    .size(ComposeSpacing.buttonWidth, ComposeSpacing.buttonHeight),
                style = Typography.CALLOUT,
                fontWeight = Weight.BOLD
            )
        }
        // Helpers added or removed during composition require a new measurement.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
