/*
 * Builds the children of a success screen inside an existing ConstraintLayout scope: a pebbles
 * image, a white circle, an optional tick icon, a title with an optional date-and-time line above
 * it, an optional subtitle and an optional warning card. The class captures every input and layout
 * reference through its constructor and acts as a composable lambda. When invoked with a Composer,
 * it resets the scope, emits each child with constraints tied to those references, and compares
 * the scope's helpers hash before and after to decide whether to call onHelpersChanged. Constraint
 * objects that depend on another reference are kept in the composer's remembered slots and rebuilt
 * only when that reference changes. Every conditional branch sits in its own replaceable group, so
 * the slot table stays aligned when a branch switches on or off.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.priveren.vc.common.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.text.style.h_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import app.layouts.StringResources

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.ui.compose.ComposeComponents

import resources.ComposeStringResources

import shapes.ImageAssetDao

/**
 * Holds what the enclosing ConstraintLayout call captured: the scope, one reference per child, the
 * texts and flags that pick branches, and the callbacks. Bits of dirty are forwarded into the
 * title calls' changed masks. dirty1 is handed unchanged to WarningCardContent.
 */
class SuccessScreenComposeConstraintLayout2(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val composeComponents: ComposeComponents,
    private val pebblesImage: ConstrainedLayoutReference,
    private val circularView: ConstrainedLayoutReference,
    private val composeBinding: ComposeBinding,
    private val dateAndTimeText: String?,
    private val subTitle: String?,
    private val showWarningCard: Boolean?,
    private val warningCardRow: ConstrainedLayoutReference,
    private val subtitleView: ConstrainedLayoutReference,
    private val tickIcon: ConstrainedLayoutReference,
    private val dateAndTime: ConstrainedLayoutReference,
    private val titleView: ConstrainedLayoutReference,
    private val title: String,
    private val dirty: Int,
    private val baseUtilityProvider: BaseUtilityProvider?,
    private val deepLink: (String) -> Unit,
    private val warningCardTitle: String,
    private val dirty1: Int,
    private val onWarningCardClick: () -> Unit,
) : (Composer, Int) -> Unit {

    /**
     * Composable body; changedFlags is the bitmask the caller passes about which inputs changed.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // Kotlin evaluates the infix calls left to right, so this is ((changedFlags and 11) xor 2)
        // == 0, which holds only when the masked value is exactly 2. For example, changedFlags 2
        // gives 2 and 11 = 2, then 2 xor 2 = 0, so the body is skipped if the composer allows
        // skipping. changedFlags 3 gives 3, then 1, so the body runs.
        if ((changedFlags and 11 xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The hash is read before reset so the check at the end compares this pass's helpers
            // with the previous pass's.
            val previousHelpersHashCode = scope.helpersHashCode
            // Clears the references and helpers from the previous pass, so each pass rebuilds its
            // constraints from scratch.
            scope.reset()
            val constraintLayoutScope = scope
            // Pebbles image. Its source and content description come from string resources. Its
            // position comes from the shared PebblesImageConstraints object, which depends on no
            // other reference and so needs no remembering.
            composeComponents.ImageView(
                ComposeStringResources.stringResource(StringResources.pebblesImage, composer, 0),
                ComposeStringResources.stringResource(StringResources.pebblesImageDescription, composer, 0),
                with(constraintLayoutScope) {
                    Modifier.constrainAs(
                        pebblesImage,
                        PebblesImageConstraints,
                    )
                },
                false,
                null, null,
                "image",
                composer, 18350080, 56,
            )
            // White circle drawn with the circle shape. Its size modifier uses
            // ComposeSpacing.circularViewSize().
            composeComponents.ShapeView(
                ImageAssetDao.circleShape(),
                ColorSheet.WHITE,
                with(constraintLayoutScope) {
                    Modifier.constrainAs(
                        circularView,
                        CircularViewConstraints,
                    )
                },
                SizeKt.u(
                    Modifier,
                    ComposeSpacing.circularViewSize(),
                ),
                0.0f, composer,
                265264, 16,
            )
            // The lookup can yield null, and the branch below checks for it before drawing the
            // tick.
            val tickIconBitmap =
                composeBinding.imageBitmap(
                    ComposeStringResources.stringResource(StringResources.tickIconImage, composer, 0),
                    ComposeStringResources.stringResource(StringResources.tickIconImageType, composer, 0),
                )
            // The group surrounds the conditional icon so the slots that follow stay in place
            // whether or not the bitmap resolved.
            composer.startReplaceableGroup(1811507802)
            // When the bitmap is null, nothing is emitted and the tickIcon reference gets no
            // constraints in this pass.
            if (tickIconBitmap != null) {
                val tickIconDescription =
                    ComposeStringResources.stringResource(StringResources.tickIconDescription, composer, 0)
                // Tint is resolved through composeBinding from PRIMARY_DEFAULT, the same way the
                // warning card colour is resolved further down.
                val tickIconTint = composeBinding.color(ColorSheet.PRIMARY_DEFAULT)
                // Icon tagged "icon" for tests and placed by TickIconConstraints.
                IconKt.Icon(
                    tickIconBitmap,
                    tickIconDescription,
                    TestTagModifiers.withTestTag(
                        with(constraintLayoutScope) {
                            Modifier.constrainAs(
                                tickIcon,
                                TickIconConstraints,
                            )
                        }, "icon",
                    ),
                    tickIconTint,
                    composer, 8, 0,
                )
            }
            composer.endReplaceableGroup()

            // The title falls back to "title_2" when no date and time text is shown
            composer.startReplaceableGroup(1811508612)
            // Set to true only at the end of the date branch. The following group reads it to
            // choose the title layout.
            var dateAndTimeShown = false
            if (dateAndTimeText != null) {
                // Remember slot keyed on pebblesImage. The same key number appears around every
                // remembered constraint object in this method.
                composer.startReplaceableGroup(1157296644)
                val pebblesImageChanged = composer.changed(pebblesImage)
                var dateAndTimeConstraints = composer.rememberedValue()
                // A new DateAndTimeTopConstraints is built on the first composition, when the slot
                // still holds Composer.Empty, or when pebblesImage changed. Otherwise the stored
                // instance is reused, so constrainAs receives the same object between passes.
                if (pebblesImageChanged || dateAndTimeConstraints === Composer.Empty) {
                    dateAndTimeConstraints = DateAndTimeTopConstraints(pebblesImage)
                    composer.updateRememberedValue(dateAndTimeConstraints)
                }
                composer.endReplaceableGroup()
                // Date-and-time line in bold callout type, BLACK_64, tagged "textview_title", with
                // the title's horizontal padding.
                composeComponents.TextView(
                    dateAndTimeText,
                    with(constraintLayoutScope) {
                        Modifier.constrainAs(
                            dateAndTime,
                            dateAndTimeConstraints as DateAndTimeTopConstraints,
                        )
                    }.padding(horizontal = ComposeSpacing.titleHorizontalPadding()),
                    0,
                    0,
                    h_2.g(h_2.b.a()),
                    Weight.BOLD,
                    Typography.CALLOUT,
                    ColorSheet.BLACK_64,
                    "textview_title",
                    composer, 1188757504, 12,
                )

                // The title constraints are keyed on dateAndTime, so when the date line is present
                // the title is placed relative to it rather than to the image.
                composer.startReplaceableGroup(1157296644)
                val dateAndTimeChanged = composer.changed(dateAndTime)
                var titleConstraints = composer.rememberedValue()
                if (dateAndTimeChanged || titleConstraints === Composer.Empty) {
                    titleConstraints = DateAndTimeBottomConstraints(dateAndTime)
                    composer.updateRememberedValue(titleConstraints)
                }
                composer.endReplaceableGroup()
                // The mask evaluates as ((dirty shr 9) and 14) or 1188757504, which moves bits 10
                // to 12 of dirty into bits 1 to 3. For example, dirty 1536 gives 1536 shr 9 = 3,
                // and 3 and 14 = 2, so only bit 1 is added to the constant.
                composeComponents.TextView(
                    title,
                    with(constraintLayoutScope) {
                        Modifier.constrainAs(
                            titleView,
                            titleConstraints as DateAndTimeBottomConstraints,
                        )
                    }.padding(horizontal = ComposeSpacing.titleHorizontalPadding()),
                    0,
                    0,
                    h_2.g(h_2.b.a()),
                    Weight.NORMAL,
                    Typography.TITLE2,
                    ColorSheet.BLACK,
                    "title_1",
                    composer, dirty shr 9 and 14 or 1188757504, 12,
                )
                // Marking the date branch as taken suppresses the fallback title, so exactly one
                // title is emitted per pass.
                dateAndTimeShown = true
            }
            composer.endReplaceableGroup()
            // A separate group key keeps the fallback title's slots apart from the date branch's.
            composer.startReplaceableGroup(1811508595)
            // Runs only when dateAndTimeText is null. The title is then constrained to
            // pebblesImage through TitleOnlyConstraints instead of to the date line.
            if (!dateAndTimeShown) {
                composer.startReplaceableGroup(1157296644)
                val pebblesImageChanged = composer.changed(pebblesImage)
                var titleConstraints = composer.rememberedValue()
                if (pebblesImageChanged || titleConstraints === Composer.Empty) {
                    titleConstraints = TitleOnlyConstraints(pebblesImage)
                    composer.updateRememberedValue(titleConstraints)
                }
                composer.endReplaceableGroup()
                composeComponents.TextView(
                    title,
                    with(constraintLayoutScope) {
                        Modifier.constrainAs(
                            titleView,
                            titleConstraints as TitleOnlyConstraints,
                        )
                    }.padding(horizontal = ComposeSpacing.titleHorizontalPadding()),
                    0,
                    0,
                    h_2.g(h_2.b.a()),
                    Weight.NORMAL,
                    Typography.TITLE2,
                    ColorSheet.BLACK,
                    "title_2",
                    composer, dirty shr 9 and 14 or 1188757504, 12,
                )
            }
            composer.endReplaceableGroup()

            // No subtitle is emitted when subTitle is null.
            composer.startReplaceableGroup(1811511559)
            if (subTitle != null) {
                // A non-null baseUtilityProvider selects a link-capable subtitle inside a Row
                // node; otherwise a plain TextView is used. The two distinct group keys stop one
                // branch from reusing the other's slots when the provider appears or disappears.
                if (baseUtilityProvider != null) {
                    composer.startReplaceableGroup(-1208528157)
                    composer.startReplaceableGroup(1157296644)
                    // Subtitle row constraints are keyed on titleView, so the subtitle follows
                    // whichever title variant was emitted above.
                    val titleViewChanged = composer.changed(titleView)
                    var subtitleRowConstraints = composer.rememberedValue()
                    if (titleViewChanged || subtitleRowConstraints === Composer.Empty) {
                        subtitleRowConstraints = SubtitleRowConstraints(titleView)
                        composer.updateRememberedValue(subtitleRowConstraints)
                    }
                    composer.endReplaceableGroup()
                    val subtitleRowModifier =
                        with(constraintLayoutScope) {
                            Modifier.constrainAs(
                                subtitleView,
                                subtitleRowConstraints as SubtitleRowConstraints,
                            )
                        }.padding(horizontal = ComposeSpacing.subtitleHorizontalPadding())

                    // Row layout node holding the subtitle
                    composer.startReplaceableGroup(693286680)
                    // Measure policy for a row with start arrangement and top alignment.
                    val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    composer.startReplaceableGroup(-1323940314)
                    // These composition locals are read here and written into the node by the
                    // updater below.
                    val density = composer.consume(LocalDensity)
                    val layoutDirection = composer.consume(LocalLayoutDirection)
                    val viewConfiguration = composer.consume(LocalViewConfiguration)
                    val factory = ComposeUiNode.Constructor
                    val materializer = materializerOf(subtitleRowModifier)
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // On first insertion a new ComposeUiNode is created from the factory; on
                    // recomposition the existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    composer.disableReusing()
                    // Updater.set applies a value when the node is being inserted or when the
                    // value differs from the one stored last time, so unchanged density or
                    // direction costs nothing on recomposition.
                    val updater = Updater<ComposeUiNode>(composer)
                    updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    updater.set(density, ComposeUiNode.SetDensity)
                    updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                    updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                    composer.enableReusing()
                    // Applies the row modifier chain, including constrainAs and the padding, to
                    // the node.
                    materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    composer.startReplaceableGroup(1157296644)
                    // The click handler is remembered and keyed on deepLink, so LinkTextView
                    // receives the same DeepLinkClickHandler until the lambda itself changes.
                    val deepLinkChanged = composer.changed(deepLink)
                    var deepLinkClickHandler = composer.rememberedValue()
                    if (deepLinkChanged || deepLinkClickHandler === Composer.Empty) {
                        deepLinkClickHandler = DeepLinkClickHandler(deepLink)
                        composer.updateRememberedValue(deepLinkClickHandler)
                    }
                    composer.endReplaceableGroup()
                    // baseUtilityProvider is non-null in this branch and is passed through to the
                    // link text, along with the remembered handler and the "subTitle" tag.
                    composeComponents.LinkTextView(
                        null,
                        subTitle,
                        Weight.LIGHT,
                        Typography.BODY,
                        ColorSheet.BLACK,
                        baseUtilityProvider,
                        deepLinkClickHandler as DeepLinkClickHandler,
                        1.3f,
                        0,
                        "subTitle",
                        composer, 818179456, 8, 257,
                    )
                    // The ends mirror the starts in reverse: content group, node, the locals
                    // group, the row group, then the branch group.
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                } else {
                    // Plain subtitle path: the same titleView key, but SubtitleConstraints and no
                    // row node.
                    composer.startReplaceableGroup(-1208526816)
                    composer.startReplaceableGroup(1157296644)
                    val titleViewChanged = composer.changed(titleView)
                    var subtitleConstraints = composer.rememberedValue()
                    if (titleViewChanged || subtitleConstraints === Composer.Empty) {
                        subtitleConstraints = SubtitleConstraints(titleView)
                        composer.updateRememberedValue(subtitleConstraints)
                    }
                    composer.endReplaceableGroup()
                    // Light body text tagged "subTitle", the same tag the link branch uses.
                    composeComponents.TextView(
                        subTitle,
                        with(constraintLayoutScope) {
                            Modifier.constrainAs(
                                subtitleView,
                                subtitleConstraints as SubtitleConstraints,
                            )
                        }.padding(horizontal = ComposeSpacing.subtitleHorizontalPadding()),
                        0,
                        0,
                        h_2.g(h_2.b.a()),
                        Weight.LIGHT,
                        Typography.BODY,
                        ColorSheet.BLACK,
                        "subTitle",
                        composer, 1188757504, 12,
                    )
                    composer.endReplaceableGroup()
                }
            }
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(1915944807)
            // Only an explicit true shows the card; null and false both skip it.
            if (showWarningCard == true) {
                // constrainAs is applied on top of this base modifier rather than on a bare
                // Modifier, unlike the other children.
                val fillModifier = SizeKt.B(SizeKt.n(Modifier, 0.0f, 1, null), null, false, 3, null)
                composer.startReplaceableGroup(1157296644)
                val subtitleViewChanged = composer.changed(subtitleView)
                var warningCardRowConstraints = composer.rememberedValue()
                // Card constraints are keyed on subtitleView, so the card is positioned relative
                // to the subtitle reference.
                if (subtitleViewChanged || warningCardRowConstraints === Composer.Empty) {
                    warningCardRowConstraints = WarningCardRowConstraints(subtitleView)
                    composer.updateRememberedValue(warningCardRowConstraints)
                }
                composer.endReplaceableGroup()
                val warningCardRowModifier =
                    with(constraintLayoutScope) {
                        fillModifier.constrainAs(
                            warningCardRow,
                            warningCardRowConstraints as WarningCardRowConstraints,
                        )
                    }.padding(horizontal = ComposeSpacing.warningCardHorizontalPadding())

                // Row layout node holding the warning card
                composer.startReplaceableGroup(693286680)
                // Same node-building steps as the subtitle row: measure policy, locals, create or
                // reuse, set, materialize.
                val measurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val density = composer.consume(LocalDensity)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val viewConfiguration = composer.consume(LocalViewConfiguration)
                val factory = ComposeUiNode.Constructor
                val materializer = materializerOf(warningCardRowModifier)
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                composer.disableReusing()
                val updater = Updater<ComposeUiNode>(composer)
                updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                updater.set(density, ComposeUiNode.SetDensity)
                updater.set(layoutDirection, ComposeUiNode.SetLayoutDirection)
                updater.set(viewConfiguration, ComposeUiNode.SetViewConfiguration)
                composer.enableReusing()
                materializer(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // Card colour comes from PRIMARY_LIGHT. The shape uses
                // ComposeSpacing.warningCardCornerRadius() for all four corners.
                val cardColor = composeBinding.color(ColorSheet.PRIMARY_LIGHT)
                val cardShape = ImageAssetDao.roundedShape(
                    ComposeSpacing.warningCardCornerRadius(),
                    ComposeSpacing.warningCardCornerRadius(),
                    ComposeSpacing.warningCardCornerRadius(),
                    ComposeSpacing.warningCardCornerRadius(),
                )
                // Receives the tagged modifier, the rounded shape, the card colour and a
                // composableLambda that wraps WarningCardContent. That content gets the card
                // title, dirty1 and the click callback.
                androidx.compose.material.e_2.a(
                    TestTagModifiers.withTestTag(
                        Modifier,
                        "card%d",
                    ),
                    cardShape,
                    cardColor,
                    0L,
                    null,
                    0.0f,
                    composableLambda(
                        composer, 1359429426, true,
                        WarningCardContent(
                            composeBinding = composeBinding,
                            composeComponents = composeComponents,
                            warningCardTitle, dirty1, onWarningCardClick,
                        ),
                    ) as (Composer, Int) -> Unit,
                    composer, 1572864, 56,
                )
                // Closes the content group, the node, the locals group and the row group, in
                // reverse order of their starts.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Closes the warning-card group whether or not the card was shown, keeping the groups
            // balanced.
            composer.endReplaceableGroup()
            // onHelpersChanged runs only when the helpers hash after this pass differs from the
            // hash read before the reset.
            if (scope.helpersHashCode != previousHelpersHashCode) {
                onHelpersChanged()
            }
        }
    }
}
