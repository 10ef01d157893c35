// Calls layout internals that Compose normally inlines into the caller.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.priveren.vc.ui.usageblocker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.core.graphics.drawable.toBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.error.LC3ServiceError
import com.priveren.vc.common.extensions.toDisplayText
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.withTestTag
import com.priveren.vc.nonsamd.ui.usageblocker.UsageBlockerVM
import com.priveren.vc.ui.compose.ComposeComponents

/**
 * Content of the usage blocker ConstraintLayout: an optional logo box, and for an error
 * a title, a message with links and an action button.
 */
class UsageBlockerScreenUsageBlockerScreenInvokeInlinedConstraintLayoutClosure3x2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val usageBlockerVM: UsageBlockerVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val composeBinding: ComposeBinding,
    private val handleButtonClickEvent: () -> Unit,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val handleLinkClick: (url: String, title: String) -> Unit
) : Function2<Composer, Int, Unit> {

    /**
     * Satisfies the Function2 contract so the ConstraintLayout can call this object as its
     * composable content lambda; every call goes straight to composeContent with the same composer
     * and change flags.
     */
    override fun invoke(composer: Composer, changed: Int) = composeContent(composer, changed)

    /**
     * Builds the constraint references, emits the optional logo box and, when an error is present,
     * the title, the message row and the button, then reports whether the constraint helpers
     * changed. The opening and closing group calls must stay paired in reverse order; any mismatch
     * corrupts the composer's slot table.
     */
    private fun composeContent(composer: Composer, changed: Int) {
        // Skipping is allowed only when changed masked with 11 is exactly 2. For example, changed
        // 2 gives 2 and 11 = 2, and 2 xor 2 = 0, so the body is skipped if the composer is also
        // skipping. Changed 3 gives 3 xor 2 = 1, so the content is rebuilt.
        if (((changed and 11) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The helper hash is captured before reset so that the final comparison can tell whether
        // this pass produced different constraint helpers.
        val previousVersion = scope.helpersHashCode
        // Reset clears the previous pass's references and helpers, so createRefs below starts from
        // a fresh set on every recomposition.
        scope.reset()
        scope.let { scope2 ->
            val createRefs = scope2.createRefs()
            // The four references are destructured by position: the logo, the title (refPost), the
            // message row (refBtn) and the button (refBtnClick). Reordering them swaps which
            // element each constraint applies to.
            val (refLogo, refPost, refBtn, refBtnClick) = createRefs
            // This group wraps the conditional logo box and is closed unconditionally after the
            // if, so the slot layout stays the same whether or not the logo is shown.
            composer.startReplaceableGroup(1107775769)

            // Observing the LiveData makes this composition re-run whenever messageData changes. A
            // null value skips the whole logo box. A non-null value is used as the key for the
            // tinted drawable further down.
            val iconURL: String? = usageBlockerVM.messageData.observeAsState(composer, 8).value as String?
            if (iconURL != null) {
                // Positions the logo box with the shared imageBoxConstraint under refLogo.
                val imageBoxModifier = scope2.constrainAs(
                    Modifier,
                    refLogo, UsageBlockerConstraintLayoutContentLambdas.imageBoxConstraint
                )
                val boxContentAlignment = Alignment.d()
                val boxContentPropagateMinConstraints = false
                composer.startReplaceableGroup(733328855)
                // The Box measure policy is remembered for this alignment and the false
                // propagateMinConstraints flag, so it is only rebuilt when one of those inputs
                // changes.
                val boxMeasurePolicy: MeasurePolicy =
                    rememberBoxMeasurePolicy(boxContentAlignment, boxContentPropagateMinConstraints, composer, 6)
                composer.startReplaceableGroup(-1323940314)
                // Density, layout direction and view configuration are read from the composition
                // locals here, at the call site, and are then written into the node below.
                val localDensity: Density = composer.consume(LocalDensity)
                val localLayoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
                val vCLocalViewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
                val imageBoxConstraintLayout = ComposeUiNode.Companion
                val factory = imageBoxConstraintLayout.Constructor
                val rememberedValue = materializerOf(imageBoxModifier)
                // Creating a UI node requires an Applier. If the composer's applier is not one,
                // invalidApplier fails the composition.
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On the first composition a new node is created with the ComposeUiNode
                // constructor. On later passes the node already in the slot is reused.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                // Each Updater.set writes its value onto the node through the matching setter.
                // These writes sit between disableReusing and enableReusing.
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(boxMeasurePolicy, imageBoxConstraintLayout.SetMeasurePolicy)
                updater.set(localDensity, imageBoxConstraintLayout.SetDensity)
                updater.set(localLayoutDirection, imageBoxConstraintLayout.SetLayoutDirection)
                updater.set(vCLocalViewConfiguration, imageBoxConstraintLayout.SetViewConfiguration)
                composer.enableReusing()
                // Applies the box modifier, including its constraint, to the node that was just
                // emitted.
                rememberedValue.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                val boxScope: BoxScope = BoxScopeInstance

                // The same string resource is passed as both of the first two arguments. The flag
                // argument moves dirty bits 1–3 up to bits 22–24: dirty 6 shifted left by 21 gives
                // 0xC00000, and masking with 0x1c00000 keeps 0xC00000.
                composeComponents.configureSwipeToRefresh(
                    stringResource(
                        R.string.success_pebbleImage,
                        composer,
                        0
                    ), stringResource(
                        R.string.success_pebbleImage,
                        composer,
                        0
                    ), null, false, null, null, null, composer,
                    (ComposeComponents.`$stable` shl 21) or ((dirty shl 21) and 0x1c00000), 124
                )
                // Draws the circular background in white, sized by ComposeSpacing.iconCircleSize,
                // beneath the icon.
                composeComponents.circularView(
                    q.g_2.f(), ColorSheet.WHITE,
                    null, SizeKt.u(Modifier, ComposeSpacing.iconCircleSize),
                    0f, composer, ((dirty shl 15) and 0x70000) or ((ComposeComponents.`$stable` shl 15) or 0x30), 20
                )
                val resImageDrawable: Drawable? = composeBinding.getTintedDrawable(
                    iconURL,
                    null
                )
                // A missing drawable leaves both the bitmap and the image null, so no icon is
                // drawn.
                val bmpImage: Bitmap? = resImageDrawable?.toBitmap()
                val painter: ImageBitmap? = if (resImageDrawable != null && bmpImage != null) {
                    bmpImage.asImageBitmap()
                } else {
                    null
                }
                // This group wraps the conditional Icon so that the slots for the following calls
                // stay aligned whether or not the image exists.
                composer.startReplaceableGroup(1107777010)
                if (painter != null) {
                    val tint = composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT)
                    // The icon is tinted with the primary colour, tagged "icon_logo", and aligned
                    // inside the box through the BoxScope receiver.
                    Icon(
                        painter, "",
                        with(boxScope) {
                            Modifier.withTestTag("icon_logo").align(Alignment.d())
                        }, tint,
                        composer, 56, 0
                    )
                }
                // These five calls close the icon group, the content group, the box node, the
                // locals group and the measure-policy group, in the reverse of the order they were
                // opened.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Closes the group opened before the messageData check, on both the shown and the
            // hidden path.
            composer.endReplaceableGroup()
            // errorData is observed on every pass, outside any conditional, so changes to it
            // trigger recomposition even while it is null.
            val errorModel: LC3ServiceError? =
                usageBlockerVM.errorData.observeAsState(composer, 8).value as LC3ServiceError?
            composer.startReplaceableGroup(192470196)
            // The title, the message and the button appear only together, and only while an error
            // model exists.
            if (errorModel != null) {
                // Title, constrained below the logo
                composer.startReplaceableGroup(1157296644)
                // The title constraint is rebuilt only when refLogo differs from the value
                // remembered last time, or on the first pass when the slot holds Composer.Empty.
                // Otherwise the same lambda instance is reused.
                val logoRefChanged = composer.changed(refLogo)
                var titleConstraint = composer.rememberedValue()
                if (logoRefChanged || titleConstraint === Composer.Empty) {
                    titleConstraint = UsageBlockerScreenUsageBlockerScreenClosure3x2x2x1x1(refLogo)
                    composer.updateRememberedValue(titleConstraint)
                }
                composer.endReplaceableGroup()
                val titleModifier = scope2.constrainAs(
                    Modifier, refPost,
                    titleConstraint as (ConstrainScope) -> Unit
                ).padding(horizontal = ComposeSpacing.horizontalPadding)
                // Renders errorModel.title with the "title" tag. The flag expression places dirty
                // bit 1 at bit 28 through (dirty shl 27) and 0x70000000.
                composeComponents.TextViewCompose(
                    errorModel.title, titleModifier, 0, 0, TextAlign.a(),
                    Weight.NORMAL, Typography.TITLE2, ColorSheet.BLACK, "title", composer,
                    (ComposeComponents.`$stable` shl 27) or 0x6db0000 or ((dirty shl 27) and 0x70000000), 12
                )

                // Message row, constrained below the title
                composer.startReplaceableGroup(1157296644)
                // The message constraint is remembered in the same way, keyed on refPost.
                val titleRefChanged = composer.changed(refPost)
                var messageConstraint = composer.rememberedValue()
                if (titleRefChanged || messageConstraint === Composer.Empty) {
                    messageConstraint = UsageBlockerScreenUsageBlockerScreenClosure3x2x2x2x1(refPost)
                    composer.updateRememberedValue(messageConstraint)
                }
                composer.endReplaceableGroup()
                val rowModifier = scope2.constrainAs(
                    Modifier, refBtn,
                    messageConstraint as (ConstrainScope) -> Unit
                )
                // The message row is emitted through the same node sequence as the logo box, but
                // with a row measure policy.
                composer.startReplaceableGroup(693286680)
                val rowPolicy: MeasurePolicy = rowMeasurePolicy(Arrangement.f(), Alignment.k(), composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val rowDensity: Density = composer.consume(LocalDensity)
                val rowLayoutDirection: LayoutDirection = composer.consume(LocalLayoutDirection)
                val rowViewConfiguration: ViewConfiguration = composer.consume(LocalViewConfiguration)
                val rowNode = ComposeUiNode.Companion
                val rowFactory = rowNode.Constructor
                val rowMaterializer = materializerOf(rowModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowFactory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val rowUpdater = Updater<ComposeUiNode>(composer)
                rowUpdater.set(rowPolicy, rowNode.SetMeasurePolicy)
                rowUpdater.set(rowDensity, rowNode.SetDensity)
                rowUpdater.set(rowLayoutDirection, rowNode.SetLayoutDirection)
                rowUpdater.set(rowViewConfiguration, rowNode.SetViewConfiguration)
                composer.enableReusing()
                rowMaterializer.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // A null display text becomes an empty string, so ClickableLinkText always
                // receives a non-null message.
                val message = toDisplayText(errorModel.message) ?: ""
                val messageModifier = Modifier.padding(horizontal = ComposeSpacing.horizontalPadding)
                composer.startReplaceableGroup(1157296644)
                // The link wrapper is remembered and keyed on handleLinkClick, so a new handler
                // from the caller replaces it while an unchanged handler keeps the same instance.
                val linkHandlerChanged = composer.changed(handleLinkClick)
                var onLinkClick = composer.rememberedValue()
                if (linkHandlerChanged || onLinkClick === Composer.Empty) {
                    onLinkClick = UsageBlockerScreenUsageBlockerScreenClosure3x2x2x3x1x1(handleLinkClick)
                    composer.updateRememberedValue(onLinkClick)
                }
                composer.endReplaceableGroup()
                // The message is drawn in light body type with horizontal padding, and link taps
                // go to the remembered wrapper.
                composeComponents.ClickableLinkText(
                    messageModifier, message, Weight.LIGHT, Typography.BODY, ColorSheet.BLACK,
                    baseUtilityProvider, onLinkClick as (String, String) -> Unit, null, 0, null, composer,
                    (BaseUtilityProvider.`$stable` shl 15) or 0x6d80 or ((dirty shl 6) and 0x70000),
                    ComposeComponents.`$stable` or (dirty and 0xe), 896
                )
                // These calls close the row content group, the row node, the locals group and the
                // row policy group, in the reverse of the order they were opened.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                // Action button at the bottom
                val buttonText = toDisplayText(errorModel.buttonText) ?: ""
                // The button modifier is built around the refBtnClick constraint, using
                // buttonConstraint, and passes ComposeSpacing.bottomPadding as the bottom inset.
                val buttonModifier = PaddingKt.o(
                    SizeKt.B(
                        SizeKt.n(
                            scope2.constrainAs(
                                Modifier, refBtnClick,
                                UsageBlockerConstraintLayoutContentLambdas.buttonConstraint
                            ), 0f, 1, null
                        ), null, false, 3, null
                    ), 0f, 0f, 0f, ComposeSpacing.bottomPadding, 7, null
                )
                composer.startReplaceableGroup(1157296644)
                // The click wrapper is remembered and keyed on handleButtonClickEvent, so it is
                // recreated only when the caller passes a different handler.
                val buttonHandlerChanged = composer.changed(handleButtonClickEvent)
                var onButtonClick = composer.rememberedValue()
                if (buttonHandlerChanged || onButtonClick === Composer.Empty) {
                    onButtonClick = UsageBlockerScreenUsageBlockerScreenClosure3x2x2x5x1(handleButtonClickEvent)
                    composer.updateRememberedValue(onButtonClick)
                }
                composer.endReplaceableGroup()
                // The button is always enabled and tagged "open". It uses the primary colour with
                // white text, and BLACK_38 is passed as the second text colour.
                composeComponents.PrimaryButton(
                    onButtonClick as () -> Unit, buttonText, buttonModifier, true,
                    ColorSheet.PRIMARY_DEFAULT, null, ColorSheet.WHITE, ColorSheet.BLACK_38,
                    Weight.BOLD, Typography.CALLOUT, "open", composer, 920153088,
                    (ComposeComponents.`$stable` shl 3) or 6 or ((dirty shl 3) and 0x70), 32
                )
            }
        }
        // Closes the group opened before the errorData check, on both the shown and the hidden
        // path.
        composer.endReplaceableGroup()
        // A different helper hash after this pass means the constraint helpers changed, and only
        // then is the caller notified through onHelpersChanged.
        if (scope.helpersHashCode != previousVersion) {
            onHelpersChanged()
        }
    }
}
