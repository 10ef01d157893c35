/*
 * Builds the body of a constraint layout for a success screen: a title, three rows of body text
 * and two full-width buttons, each placed through constrainAs on one shared ConstraintLayoutScope.
 * The class is a Function2<Composer, Int, Unit>, so the caller runs it as composable content and
 * passes the composer and change flags, while every input comes from constructor fields. Each run
 * that is not skipped resets the scope, creates six fresh references, and emits the elements in a
 * fixed order. Each body-text row is a row layout node emitted by hand through the composer, with
 * a remembered constraint block that ties it to the element above it. A run ends by calling
 * onHelpersChanged when the scope's helper hash differs from its value before the reset.
 */
package com.priveren.vc.ui.profile.email

import android.app.Activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.nonsamd.ui.profile.email.EmailUpdateVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Holds the layout scope, text and button components, click callbacks, view model and activity
 * that one composition pass needs; dirty is the caller's flag word, and its bits are shifted into
 * the flag arguments of each component call.
 */
class UpdateEmailSuccessUpdateEmailSuccessInvokeInlinedConstraintLayoutClosure1x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val composeBinding: ComposeBinding,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val onResendBtnClick: () -> Unit,
    private val onLoginBtnClick: () -> Unit,
    private val viewModel: EmailUpdateVM,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val activity: Activity,
) : Function2<Composer, Int, Unit> {

    /**
     * The suppression covers the casts of remembered values to (ConstrainScope) -> Unit, because
     * rememberedValue returns an untyped Any?.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The pass is skipped only when the flag bits selected by 11 equal exactly 2 and the
        // composer allows skipping; with changedFlags 2, (2 and 11) xor 2 is 0, so the pass skips,
        // but with 3 the result is 1 and all content is composed again.
        if (((changedFlags and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is read before reset so the final check can tell whether this pass changed
            // the helper set.
            val scopeHelpersHashCode = scope.helpersHashCode
            // Reset must come before createRefs so that references and helpers from an earlier
            // pass do not mix with the new ones.
            scope.reset()

            // createRefs supplies six references through destructuring, and any ref can be used as
            // a constraint target before its own element is placed, which lets resendBtn refer to
            // continueBtn further down.
            val (title, subtitle, disclaimer1, disclaimer2, resendBtn, continueBtn) = scope.createRefs()

            // Title
            val titleStr = stringResource(R.string.update_email_success_title, composer, 0)
            // The module string and the screen string both go to composeBinding.getText, and the
            // same pattern is used for all three labels.
            val titleModule = stringResource(R.string.module_account, composer, 0)
            val txtTitle = composeBinding.getText(titleModule, titleStr)
            val lightWeight = Weight.LIGHT
            val titleTypography = Typography.TITLE1
            val blackColor = ColorSheet.BLACK
            // TextAlign.Companion.a() is passed unchanged as the title's alignment argument.
            val titleAlign = TextAlign.Companion.a()
            // with(scope) is needed because constrainAs is an extension available only inside
            // ConstraintLayoutScope; the title's constraint block is a shared singleton, so
            // nothing is remembered for it.
            val titleModifier = with(scope) {
                Modifier.fillMaxWidth()
                    .constrainAs(title, `UpdateEmailSuccessKt$UpdateEmailSuccess$1$1$1`.INSTANCE)
            }
            // The components' stability value is merged into the flag words of every component
            // call below, next to bits taken from dirty.
            val componentsStable = ComposeComponents.`$stable`
            composeComponents.textLabel(
                txtTitle, titleModifier, 0, 0, titleAlign, lightWeight, titleTypography, blackColor, null, composer,
                (componentsStable shl 27) or 0xdb0000 or ((dirty shl 24) and 0x70000000), 268
            )

            // Subtitle row
            val subtitleBase = Modifier.fillMaxWidth()
            // This remember pattern keeps the subtitle's constraint block between passes and
            // builds it again only when the title reference changes or nothing has been stored yet
            // (Composer.Empty).
            composer.startReplaceableGroup(1157296644)
            val titleChanged = composer.changed(title)
            var subtitleConstraints = composer.rememberedValue()
            if (titleChanged || subtitleConstraints == Composer.Empty) {
                subtitleConstraints = UpdateEmailSuccessUpdateEmailSuccessClosure1x1x2x1(title)
                composer.updateRememberedValue(subtitleConstraints)
            }
            composer.endReplaceableGroup()
            // The remembered value is cast back to a constraint lambda here, since the composer
            // stores it untyped.
            val subtitleModifier = with(scope) {
                subtitleBase.constrainAs(subtitle, subtitleConstraints as (ConstrainScope) -> Unit)
            }
            // Three groups open here and close in reverse order: 2058660585 before endNode, then
            // -1323940314 and 693286680 after it; leaving out any start or end would unbalance the
            // composer's group stack.
            composer.startReplaceableGroup(693286680)
            val subtitleMeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            // Density, layout direction and view configuration are read from composition locals so
            // the new node can be given the same values its surroundings have.
            val subtitleDensity = composer.consume(LocalDensity)
            val subtitleDirection = composer.consume(LocalLayoutDirection)
            val subtitleViewConfiguration = composer.consume(LocalViewConfiguration)
            val subtitleFactory = ComposeUiNode.Constructor
            val subtitleMaterializer = materializerOf(subtitleModifier)
            // Emitting a layout node needs an Applier, so invalidApplier is called before any node
            // is created when the composer has none.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A node is created only while inserting for the first time; on later passes the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(subtitleFactory)
            } else {
                composer.useNode()
            }
            // Reuse stays off while the updater writes the measure policy and locals onto the
            // node, and is turned back on before the modifier is applied.
            composer.disableReusing()
            val subtitleUpdater = Updater<ComposeUiNode>(composer)
            subtitleUpdater.set(subtitleMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            subtitleUpdater.set(subtitleDensity, ComposeUiNode.SetDensity)
            subtitleUpdater.set(subtitleDirection, ComposeUiNode.SetLayoutDirection)
            subtitleUpdater.set(subtitleViewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            // The materializer applies subtitleModifier, including its constraints, to the node
            // before any child content is emitted.
            subtitleMaterializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // The text comes from the view model on every pass and is not remembered here, so each
            // recomposition reads it again.
            val maskedEmail = viewModel.getMaskedNewEmail()
            val bodyTypography = Typography.BODY
            val grayColor = ColorSheet.BLACK_64
            val providerStable = BaseUtilityProvider.`$stable`
            // The click argument is a shared singleton instance, the same kind of value the first
            // disclaimer row passes.
            composeComponents.linkText(
                null, maskedEmail, lightWeight, bodyTypography, grayColor, baseUtilityProvider,
                `UpdateEmailSuccessKt$UpdateEmailSuccess$1$1$3$1`.INSTANCE, null, 4, null, composer,
                (providerStable shl 15) or 0x186d80 or ((dirty shl 6) and 0x70000),
                componentsStable or ((dirty shr 3) and 0xe), 641
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // First disclaimer row
            val disclaimer1Base = Modifier.fillMaxWidth()
            // The first disclaimer's constraints are rebuilt only when the subtitle reference
            // changes, which continues the chain from title to subtitle to disclaimer1.
            composer.startReplaceableGroup(1157296644)
            val subtitleChanged = composer.changed(subtitle)
            var disclaimer1Constraints = composer.rememberedValue()
            if (subtitleChanged || disclaimer1Constraints == Composer.Empty) {
                disclaimer1Constraints = UpdateEmailSuccessUpdateEmailSuccessClosure1x1x4x1(subtitle)
                composer.updateRememberedValue(disclaimer1Constraints)
            }
            composer.endReplaceableGroup()
            val disclaimer1Modifier = with(scope) {
                disclaimer1Base.constrainAs(disclaimer1, disclaimer1Constraints as (ConstrainScope) -> Unit)
            }
            composer.startReplaceableGroup(693286680)
            val disclaimer1MeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val disclaimer1Density = composer.consume(LocalDensity)
            val disclaimer1Direction = composer.consume(LocalLayoutDirection)
            val disclaimer1ViewConfiguration = composer.consume(LocalViewConfiguration)
            val disclaimer1Factory = ComposeUiNode.Constructor
            val disclaimer1Materializer = materializerOf(disclaimer1Modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(disclaimer1Factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val disclaimer1Updater = Updater<ComposeUiNode>(composer)
            disclaimer1Updater.set(disclaimer1MeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            disclaimer1Updater.set(disclaimer1Density, ComposeUiNode.SetDensity)
            disclaimer1Updater.set(disclaimer1Direction, ComposeUiNode.SetLayoutDirection)
            disclaimer1Updater.set(disclaimer1ViewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            disclaimer1Materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // Apart from its text source, its constraint chain and its singleton click value, this
            // row is built the same way as the subtitle row.
            val instructionText = viewModel.getInstructionText()
            composeComponents.linkText(
                null, instructionText, lightWeight, bodyTypography, grayColor, baseUtilityProvider,
                `UpdateEmailSuccessKt$UpdateEmailSuccess$1$1$5$1`.INSTANCE, null, 4, null, composer,
                (providerStable shl 15) or 0x186d80 or ((dirty shl 6) and 0x70000),
                componentsStable or ((dirty shr 3) and 0xe), 641
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Second disclaimer row
            composer.startReplaceableGroup(1157296644)
            val disclaimer1Changed = composer.changed(disclaimer1)
            var disclaimer2Constraints = composer.rememberedValue()
            if (disclaimer1Changed || disclaimer2Constraints == Composer.Empty) {
                disclaimer2Constraints = UpdateEmailSuccessUpdateEmailSuccessClosure1x1x6x1(disclaimer1)
                composer.updateRememberedValue(disclaimer2Constraints)
            }
            composer.endReplaceableGroup()
            val disclaimer2Modifier = with(scope) {
                // Unlike the other text rows, this modifier does not add fillMaxWidth.
                Modifier.constrainAs(disclaimer2, disclaimer2Constraints as (ConstrainScope) -> Unit)
            }
            composer.startReplaceableGroup(693286680)
            val disclaimer2MeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            composer.startReplaceableGroup(-1323940314)
            val disclaimer2Density = composer.consume(LocalDensity)
            val disclaimer2Direction = composer.consume(LocalLayoutDirection)
            val disclaimer2ViewConfiguration = composer.consume(LocalViewConfiguration)
            val disclaimer2Factory = ComposeUiNode.Constructor
            val disclaimer2Materializer = materializerOf(disclaimer2Modifier)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(disclaimer2Factory)
            } else {
                composer.useNode()
            }
            composer.disableReusing()
            val disclaimer2Updater = Updater<ComposeUiNode>(composer)
            disclaimer2Updater.set(disclaimer2MeasurePolicy, ComposeUiNode.SetMeasurePolicy)
            disclaimer2Updater.set(disclaimer2Density, ComposeUiNode.SetDensity)
            disclaimer2Updater.set(disclaimer2Direction, ComposeUiNode.SetLayoutDirection)
            disclaimer2Updater.set(disclaimer2ViewConfiguration, ComposeUiNode.SetViewConfiguration)
            composer.enableReusing()
            disclaimer2Materializer(SkippableUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            // This row's flag word differs from the other two rows (0x6d80 instead of 0x186d80).
            val supportText = viewModel.getSupportText()
            // Unlike the singleton click values above, this click handler is a new closure over
            // activity and baseUtilityProvider, built on every pass.
            val supportLinkClick = UpdateEmailSuccessUpdateEmailSuccessClosure1x1x7x1(activity, baseUtilityProvider)
            composeComponents.linkText(
                null, supportText, lightWeight, bodyTypography, grayColor, baseUtilityProvider,
                supportLinkClick, null, 4, null, composer,
                (providerStable shl 15) or 0x6d80 or ((dirty shl 6) and 0x70000),
                componentsStable or ((dirty shr 3) and 0xe), 641
            )
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            // Resend button
            val resendStr = stringResource(R.string.update_email_success_resend_email, composer, 0)
            val resendModule = stringResource(R.string.module_account, composer, 0)
            val txtResend = composeBinding.getText(resendModule, resendStr)
            // The resend button's constraints depend on continueBtn, which is placed further down,
            // and they are rebuilt only when that reference changes.
            composer.startReplaceableGroup(1157296644)
            val continueBtnChanged = composer.changed(continueBtn)
            var resendConstraints = composer.rememberedValue()
            if (continueBtnChanged || resendConstraints == Composer.Empty) {
                resendConstraints = UpdateEmailSuccessUpdateEmailSuccessClosure1x1x8x1(continueBtn)
                composer.updateRememberedValue(resendConstraints)
            }
            composer.endReplaceableGroup()
            val resendModifier = with(scope) {
                Modifier.constrainAs(resendBtn, resendConstraints as (ConstrainScope) -> Unit)
            }.fillMaxWidth()
            val whiteColor = ColorSheet.WHITE
            val boldWeight = Weight.BOLD
            val calloutTypography = Typography.CALLOUT
            // onResendBtnClick is passed straight through to the button, with white used for both
            // color arguments after the primary default color, and bold callout text.
            composeComponents.primaryButton(
                onResendBtnClick, txtResend, resendModifier, false, ColorSheet.PRIMARY_DEFAULT, null,
                whiteColor, whiteColor, boldWeight, calloutTypography, null, composer,
                ((dirty shr 15) and 0xe) or 0x36d86000, (componentsStable shl 3) or (dirty and 0x70), 1064
            )

            // Continue to login button
            val continueStr = stringResource(R.string.update_email_success_continue_login, composer, 0)
            val continueModule = stringResource(R.string.module_account, composer, 0)
            val txtContinue = composeBinding.getText(continueModule, continueStr)
            // The continue button uses a shared singleton constraint block, so nothing is
            // remembered for it, and resendBtn's constraints point to this reference.
            val continueModifier = with(scope) {
                Modifier.constrainAs(continueBtn, `UpdateEmailSuccessKt$UpdateEmailSuccess$1$1$9`.INSTANCE)
            }.fillMaxWidth()
            // onLoginBtnClick goes directly to the secondary button, and the flag word combines
            // two slices of dirty with the components' stability value.
            composeComponents.secondaryButton(
                onLoginBtnClick, txtContinue, continueModifier, null, false, boldWeight, calloutTypography, null,
                composer,
                ((dirty shr 18) and 0xe) or 0x1b0000 or (componentsStable shl 24) or ((dirty shl 21) and 0xe000000),
                152
            )

            // Notify the layout when helper references changed during this composition
            if (scope.helpersHashCode != scopeHelpersHashCode) {
                // The callback runs only when this pass changed the scope's helper hash compared
                // with the value saved before reset.
                onHelpersChanged()
            }
        }
    }
}
