/*
 * Draws the post-update screen as one padded ConstraintLayout. The EmailUpdateVM supplies the
 * text: title, masked new address, instructions and support. The button labels are looked up
 * through ComposeBinding under the account module. Both button taps go straight to the caller's
 * lambdas, so this composable holds no state. The text blocks chain downward from the top and the
 * two buttons chain upward from the bottom, so the two groups are laid out independently of each
 * other.
 */
package com.priveren.vc.ui.profile.email

import android.app.Activity
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * The screen after the e-mail was changed (drawn from UpdateEmailSuccessUpdateEmailSuccessInvokeInlinedConstraintLayoutClosure1x2,
 * which stays out of the build): the verify title, the sent-to text with the new address, the instructions and
 * the support text (their links open through [baseUtilityProvider]), then at the bottom the resend button above
 * the continue-to-login button.
 */
@Composable
fun UpdateEmailSuccess(
    composeBinding: ComposeBinding,
    composeComponents: ComposeComponents,
    onResendBtnClick: () -> Unit,
    onLoginBtnClick: () -> Unit,
    viewModel: EmailUpdateVM,
    baseUtilityProvider: BaseUtilityProvider,
    activity: Activity,
) {
    // Resolved once per composition and reused as the module key for both button label lookups
    // below.
    val module = stringResource(R.string.module_account)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = ComposeSpacing.screenHorizontalPadding, vertical = ComposeSpacing.screenVerticalPadding)
    ) {
        // One reference per child. Because these references exist before any child is declared,
        // resendBtn can link to continueBtn.top even though continueBtn comes later.
        val (title, subtitle, disclaimer1, disclaimer2, resendBtn, continueBtn) = createRefs()
        composeComponents.textViewCompose(
            text = viewModel.verifyTitle,
            modifier = Modifier.fillMaxWidth().constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            },
            textAlign = TextAlign.Center,
            weight = Weight.LIGHT,
            typography = Typography.TITLE1,
            color = ColorSheet.BLACK,
            testTag = "title"
        )
        // Each text block is wrapped in a Row and linked only at its top to the block above, with
        // ComposeSpacing.M between them. The blocks therefore stack in order, and the stack grows
        // with the length of the text.
        Row(
            modifier = Modifier.fillMaxWidth().constrainAs(subtitle) { top.linkTo(title.bottom, ComposeSpacing.M) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only this block passes View.TEXT_ALIGNMENT_TEXT_START; the two disclaimers below use
            // htmlText's default alignment.
            composeComponents.htmlText(
                viewModel.getMaskedNewEmail(), baseUtilityProvider, weight = Weight.LIGHT, typography = Typography.BODY,
                color = ColorSheet.BLACK_64, textAlign = View.TEXT_ALIGNMENT_TEXT_START, testTag = "subTitle"
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().constrainAs(disclaimer1) { top.linkTo(subtitle.bottom, ComposeSpacing.M) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            composeComponents.htmlText(
                viewModel.getInstructionText(), baseUtilityProvider, weight = Weight.LIGHT, typography = Typography.BODY,
                color = ColorSheet.BLACK_64, testTag = "disclaimer1"
            )
        }
        // Unlike the two rows above, this row has no fillMaxWidth, so it is only as wide as its
        // content.
        Row(
            modifier = Modifier.constrainAs(disclaimer2) { top.linkTo(disclaimer1.bottom, ComposeSpacing.M) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            composeComponents.htmlText(
                viewModel.getSupportText(), baseUtilityProvider, weight = Weight.LIGHT, typography = Typography.BODY,
                color = ColorSheet.BLACK_64, testTag = "disclaimer2"
            )
        }
        // A null label from getText becomes an empty string through orEmpty, so the button still
        // renders, just without text.
        composeComponents.buttonView(
            onClick = onResendBtnClick,
            text = composeBinding.getText(module, stringResource(R.string.update_email_success_resend_email)).orEmpty(),
            modifier = Modifier.constrainAs(resendBtn) { bottom.linkTo(continueBtn.top, ComposeSpacing.M) }.fillMaxWidth(),
            buttonColor = ColorSheet.PRIMARY_DEFAULT,
            textColor = ColorSheet.WHITE,
            weight = Weight.BOLD,
            typography = Typography.CALLOUT,
            testTag = "resend"
        )
        // Anchored to the parent bottom. The resend button hangs off this button's top, so the
        // pair is stacked from the bottom up.
        composeComponents.outlinedButtonView(
            onClick = onLoginBtnClick,
            text = composeBinding.getText(module, stringResource(R.string.update_email_success_continue_login)).orEmpty(),
            modifier = Modifier.constrainAs(continueBtn) { bottom.linkTo(parent.bottom) }.fillMaxWidth(),
            weight = Weight.BOLD,
            typography = Typography.CALLOUT,
            testTag = "login"
        )
    }
}
