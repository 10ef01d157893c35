package com.priveren.vc.ui.firsttimeuser

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers
import com.priveren.vc.nonsamd.ui.firsttimeuser.FirstTimeUserExperienceVM
import com.priveren.vc.ui.compose.ComposeComponents
import images.ImageSource
import kotlin.jvm.internal.Lambda
import onboarding.slider.FirstTimeUserSliderItem
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration

/**
 * Content lambda for one pager page of the first-time-user screen, laid out in a ConstraintLayout.
 * Every value it reads comes in through the constructor, so each recomposition of the page sees
 * the current list, page index, pager state and callbacks as they were when the closure was built.
 */
@Suppress("UNCHECKED_CAST")
class FirstTimeUserComposeFirstTimeUserInvokeInlinedConstraintLayoutClosure2x2(
    private val `$scope`: ConstraintLayoutScope,
    private val `$changed`: Int,
    private val `$onHelpersChanged`: Function0<Unit>,
    private val `$firstTimeUserExperienceVM`: FirstTimeUserExperienceVM,
    private val `$originalList`: List<FirstTimeUserSliderItem>,
    private val `$page`: Int,
    private val `$pagerState`: PagerState,
    private val `$composeComponents`: ComposeComponents,
    private val `$dirtyFlags`: Int,
    private val `$composeBinding`: ComposeBinding,
    private val `$closeButtonClick`: Function0<Unit>,
    private val `$finishBtnClick`: Function1<Any, Unit>,
    private val `$nextBtnClick`: Function1<Any, Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The int argument carries the change flags Compose passes in. The body either skips the whole
     * page or emits every element in a fixed order, and each start call below must be closed by
     * its matching end call.
     */
    override fun invoke(`$composer`: Composer, `it`: Int) {
        // Skips the page only when the flags say nothing changed and the composer reports it may
        // skip. On a skip, nothing is emitted and the previous output stays in place.
        if ((`it` and 11 xor 2) == 0 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // Records the helper count before any child is emitted, so the check at the end can
            // tell whether laying out this page changed it.
            val helpers = this.`$scope`.helpersHashCode
            this.`$scope`.reset()
            val scope = this.`$scope`
            val vm = this.`$firstTimeUserExperienceVM`
            // The page index must be valid for the list, or this read throws. The same page index
            // is used for every later list read, including image, subtitle, body and FAQ fields.
            val colorId = this.`$originalList`[this.`$page`].id
            // A slide with no id is looked up with an empty string, so the model may be absent.
            // Every colour read below goes through model?. and tolerates that.
            val model = vm.getFtueColorModel(colorId ?: "")
            val fillColor = parseColorSafe(model?.fillColor?.argb)
            // All ten references come from one call, so they belong to the same layout. Later
            // constraint lambdas are keyed on these references, so each group is rebuilt when its
            // reference changes.
            val refs = scope.createRefs()
            val imageRef = refs.component1()
            val topBarRef = refs.component2()
            val nextRef = refs.component3()
            val finishRef = refs.component4()
            val faqRef = refs.component5()
            val subtitleRef = refs.component6()
            val gradientRef = refs.component7()
            val bodyRef = refs.component8()
            val titleRef = refs.component9()
            val closeRef = refs.component10()
            val modifier = Modifier.Companion
            // The top bar spans the full width and is fixed to the header height. Its background
            // is the slide's fill colour.
            val topBarSize = modifier.fillMaxWidth()
            val spacing = ComposeSpacing
            val topBarModifier = with(scope) { (topBarSize.height(spacing.headerHeight)).constrainAs(topBarRef, ConstrainTopBarLambda) }.background(Color(fillColor))

            // Top bar row
            `$composer`.startReplaceableGroup(693286680)
            val arrangement = Arrangement
            val horizontalArrangement = arrangement.Start
            val alignment = Alignment.Companion
            // Row measure policy for the top bar. The same start, node, update and end sequence is
            // repeated below for each box and row.
            val rowPolicy = rowMeasurePolicy(horizontalArrangement, alignment.Top, `$composer`, 0)
            `$composer`.startReplaceableGroup(-1323940314)
            val density = `$composer`.consume(LocalDensity)
            val layoutDirection = `$composer`.consume(LocalLayoutDirection)
            val viewConfiguration = `$composer`.consume(LocalViewConfiguration)
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.Constructor
            val content = materializerOf(topBarModifier)
            // Stops composition when the applier is not the expected kind, before any layout node
            // is created.
            if (`$composer`.applier !is Applier<*>) {
                invalidApplier()
            }
            `$composer`.startReusableNode()
            // Creates the layout node when inserting for the first time. On recomposition it
            // reuses the existing node.
            if (`$composer`.inserting) {
                `$composer`.createNode(constructor)
            } else {
                `$composer`.useNode()
            }
            `$composer`.disableReusing()
            // Pushes the measure policy, density, layout direction and view configuration into the
            // node. Only values that differ from the node's current ones are written.
            val updater = Updater<ComposeUiNode>(`$composer`)
            updater.set(rowPolicy, nodeCompanion.SetMeasurePolicy)
            updater.set(density, nodeCompanion.SetDensity)
            updater.set(layoutDirection, nodeCompanion.SetLayoutDirection)
            updater.set(viewConfiguration, nodeCompanion.SetViewConfiguration)
            `$composer`.enableReusing()
            content.invoke(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
            `$composer`.startReplaceableGroup(2058660585)
            val rowScope = RowScopeInstance
            `$composer`.endReplaceableGroup()
            `$composer`.endNode()
            `$composer`.endReplaceableGroup()
            `$composer`.endReplaceableGroup()

            // Page counter and title
            val title =
                "${this.`$pagerState`.currentPage + 1}/${this.`$originalList`.size}\n${this.`$firstTimeUserExperienceVM`.getTitleText()}"
            val weight = Weight.BOLD
            val typography = Typography.CALLOUT
            val sheet = ColorSheet.BLACK_64
            val textAlign = TextAlign.Companion
            val titleAlign = textAlign.Center
            `$composer`.startReplaceableGroup(1157296644)
            val closeChanged = `$composer`.changed(closeRef)
            // Reuses the remembered title constraints unless the close reference changed. Building
            // them again on every pass would make the layout see a new constraint lambda each
            // time.
            var titleConstraints = `$composer`.rememberedValue()
            if (closeChanged || titleConstraints == Composer.Empty) {
                titleConstraints = FirstTimeUserComposeFirstTimeUserClosure2x2x3x1(closeRef)
                `$composer`.updateRememberedValue(titleConstraints)
            }
            `$composer`.endReplaceableGroup()
            val titleModifier = with(scope) { modifier.constrainAs(titleRef, titleConstraints as Function1<ConstrainScope, Unit>) }
            val components = this.`$composeComponents`
            val titleTextAlign = titleAlign
            val stable = ComposeComponents.`$stable`
            components.StyledText(
                title,
                titleModifier,
                0,
                0,
                titleTextAlign,
                weight,
                typography,
                sheet,
                "title",
                `$composer`,
                (stable shl 27) or 0x6db0000 or ((this.`$dirtyFlags` shl 27) and 0x70000000),
                12
            )

            // Close button, hidden on the last page
            `$composer`.startReplaceableGroup(2069800830)
            // The close button is left out entirely on the last page. The check uses the pager's
            // current page, not this closure's page.
            if (this.`$pagerState`.currentPage != this.`$originalList`.lastIndex) {
                val closeModifier = with(scope) { (modifier.absolutePadding(right = spacing.spacingMedium)).constrainAs(closeRef, ConstrainCloseButtonLambda) }
                `$composer`.startReplaceableGroup(733328855)
                // Box with a top-start style alignment, so the white shape and the icon button
                // stack on top of each other.
                val closePolicy = rememberBoxMeasurePolicy(alignment.TopStart, false, `$composer`, 0)
                `$composer`.startReplaceableGroup(-1323940314)
                val closeDensity = `$composer`.consume(LocalDensity)
                val closeLayoutDirection = `$composer`.consume(LocalLayoutDirection)
                val closeViewConfiguration = `$composer`.consume(LocalViewConfiguration)
                val closeConstructor = nodeCompanion.Constructor
                val closeContent = materializerOf(closeModifier)
                if (`$composer`.applier !is Applier<*>) {
                    invalidApplier()
                }
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(closeConstructor)
                } else {
                    `$composer`.useNode()
                }
                `$composer`.disableReusing()
                val closeUpdater = Updater<ComposeUiNode>(`$composer`)
                closeUpdater.set(closePolicy, nodeCompanion.SetMeasurePolicy)
                closeUpdater.set(closeDensity, nodeCompanion.SetDensity)
                closeUpdater.set(closeLayoutDirection, nodeCompanion.SetLayoutDirection)
                closeUpdater.set(closeViewConfiguration, nodeCompanion.SetViewConfiguration)
                `$composer`.enableReusing()
                closeContent.invoke(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
                `$composer`.startReplaceableGroup(2058660585)
                val closeBoxScope = BoxScopeInstance
                this.`$composeComponents`.ColoredShape(
                    CircleShape,
                    ColorSheet.WHITE,
                    null,
                    modifier.size(spacing.closeButtonSize),
                    0.0f,
                    `$composer`,
                    (stable shl 15) or 0x30 or ((this.`$dirtyFlags` shl 15) and 0x70000),
                    20
                )
                // The close icon is looked up by its string resource name. When no icon is found,
                // only the white shape is shown and there is nothing to click.
                val closeIcon = this.`$composeBinding`.getIcon(stringResource(R.string.nav_close, `$composer`, 0))
                `$composer`.startReplaceableGroup(2069801681)
                if (closeIcon != null) {
                    IconButton(
                        this.`$closeButtonClick`,
                        null,
                        false,
                        null,
                        composableLambda(
                            `$composer`,
                            991605676,
                            true,
                            FirstTimeUserComposeFirstTimeUserClosure2x2x5x1x1(this.`$composeBinding`, closeIcon)
                        ) as Function2<Composer, Int, Unit>,
                        `$composer`,
                        ((this.`$dirtyFlags` shr 15) and 0xe) or 0x6000,
                        14
                    )
                }
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
                `$composer`.endNode()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
            }
            `$composer`.endReplaceableGroup()

            // Gradient area behind the image
            val gradientSize = modifier.fillMaxWidth().height(spacing.spacingLarge)
            `$composer`.startReplaceableGroup(511388516)
            val gradientChanged = `$composer`.changed(topBarRef) or `$composer`.changed(imageRef)
            var gradientConstraints = `$composer`.rememberedValue()
            if (gradientChanged || gradientConstraints == Composer.Empty) {
                gradientConstraints = FirstTimeUserComposeFirstTimeUserClosure2x2x6x1(topBarRef, imageRef)
                `$composer`.updateRememberedValue(gradientConstraints)
            }
            `$composer`.endReplaceableGroup()
            val gradientModifier =
                with(scope) { gradientSize.constrainAs(gradientRef, gradientConstraints as Function1<ConstrainScope, Unit>) }
            // Uses two stops from the colour model. When the model is missing, both colours go
            // through parseColorSafe with null.
            val gradientColors = listOf(
                Color(parseColorSafe(model?.gradient1?.argb)),
                Color(parseColorSafe(model?.gradient2?.argb))
            )
            val gradientBackground = gradientModifier.background(Brush.verticalGradient(gradientColors))
            // An empty row whose only job is to paint the gradient brush.
            `$composer`.startReplaceableGroup(693286680)
            val gradientPolicy = rowMeasurePolicy(arrangement.Start, alignment.Top, `$composer`, 0)
            `$composer`.startReplaceableGroup(-1323940314)
            val gradientDensity = `$composer`.consume(LocalDensity)
            val gradientLayoutDirection = `$composer`.consume(LocalLayoutDirection)
            val gradientViewConfiguration = `$composer`.consume(LocalViewConfiguration)
            val gradientConstructor = nodeCompanion.Constructor
            val gradientContent = materializerOf(gradientBackground)
            if (`$composer`.applier !is Applier<*>) {
                invalidApplier()
            }
            `$composer`.startReusableNode()
            if (`$composer`.inserting) {
                `$composer`.createNode(gradientConstructor)
            } else {
                `$composer`.useNode()
            }
            `$composer`.disableReusing()
            val gradientUpdater = Updater<ComposeUiNode>(`$composer`)
            gradientUpdater.set(gradientPolicy, nodeCompanion.SetMeasurePolicy)
            gradientUpdater.set(gradientDensity, nodeCompanion.SetDensity)
            gradientUpdater.set(gradientLayoutDirection, nodeCompanion.SetLayoutDirection)
            gradientUpdater.set(gradientViewConfiguration, nodeCompanion.SetViewConfiguration)
            `$composer`.enableReusing()
            gradientContent.invoke(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
            `$composer`.startReplaceableGroup(2058660585)
            `$composer`.endReplaceableGroup()
            `$composer`.endNode()
            `$composer`.endReplaceableGroup()
            `$composer`.endReplaceableGroup()

            // Slide image
            val imageComponents = this.`$composeComponents`
            val imageSource = this.`$originalList`[this.`$page`].image
            val imageStable = ImageSource.`$stable`
            // The bitmap can be null, for example while loading or on failure. In that case no
            // image is placed and imageRef has no content.
            val bitmap = imageComponents.loadBitmap(
                imageSource,
                `$composer`,
                imageStable or (stable shl 3) or ((this.`$dirtyFlags` shl 3) and 0x70)
            )
            `$composer`.startReplaceableGroup(2069803286)
            if (bitmap != null) {
                val imageBitmap = bitmap.asImageBitmap()
                val contentDescription = this.`$originalList`[this.`$page`].imageContentDescription
                val taggedModifier = TestTagModifiers.withTestTag(modifier, "image_background")
                `$composer`.startReplaceableGroup(1157296644)
                val titleChanged = `$composer`.changed(titleRef)
                var imageConstraints = `$composer`.rememberedValue()
                if (titleChanged || imageConstraints == Composer.Empty) {
                    imageConstraints = FirstTimeUserComposeFirstTimeUserClosure2x2x8x1x1(titleRef)
                    `$composer`.updateRememberedValue(imageConstraints)
                }
                `$composer`.endReplaceableGroup()
                // The image is offset down by 10 units from its constrained top and fills the
                // width. The 24584 and 232 are default masks for Image.
                Image(
                    imageBitmap,
                    contentDescription,
                    with(scope) { taggedModifier.constrainAs(imageRef, imageConstraints as Function1<ConstrainScope, Unit>) }.absolutePadding(top = 10.dp).fillMaxWidth(),
                    null,
                    ContentScale.Crop,
                    0.0f,
                    null,
                    0,
                    `$composer`,
                    24584,
                    232
                )
            }
            `$composer`.endReplaceableGroup()

            // Optional FAQ icon
            `$composer`.startReplaceableGroup(2069803989)
            // The FAQ button is shown only when the slide asks for it. It is constrained between
            // the image and the subtitle.
            if (this.`$originalList`[this.`$page`].showFaqIcon) {
                `$composer`.startReplaceableGroup(511388516)
                val faqChanged = `$composer`.changed(imageRef) or `$composer`.changed(subtitleRef)
                var faqConstraints = `$composer`.rememberedValue()
                if (faqChanged || faqConstraints == Composer.Empty) {
                    faqConstraints = FirstTimeUserComposeFirstTimeUserClosure2x2x9x1(imageRef, subtitleRef)
                    `$composer`.updateRememberedValue(faqConstraints)
                }
                `$composer`.endReplaceableGroup()
                val faqModifier = with(scope) { modifier.constrainAs(faqRef, faqConstraints as Function1<ConstrainScope, Unit>) }
                `$composer`.startReplaceableGroup(733328855)
                val faqPolicy = rememberBoxMeasurePolicy(alignment.TopStart, false, `$composer`, 0)
                `$composer`.startReplaceableGroup(-1323940314)
                val faqDensity = `$composer`.consume(LocalDensity)
                val faqLayoutDirection = `$composer`.consume(LocalLayoutDirection)
                val faqViewConfiguration = `$composer`.consume(LocalViewConfiguration)
                val faqConstructor = nodeCompanion.Constructor
                val faqContent = materializerOf(faqModifier)
                if (`$composer`.applier !is Applier<*>) {
                    invalidApplier()
                }
                `$composer`.startReusableNode()
                if (`$composer`.inserting) {
                    `$composer`.createNode(faqConstructor)
                } else {
                    `$composer`.useNode()
                }
                `$composer`.disableReusing()
                val faqUpdater = Updater<ComposeUiNode>(`$composer`)
                faqUpdater.set(faqPolicy, nodeCompanion.SetMeasurePolicy)
                faqUpdater.set(faqDensity, nodeCompanion.SetDensity)
                faqUpdater.set(faqLayoutDirection, nodeCompanion.SetLayoutDirection)
                faqUpdater.set(faqViewConfiguration, nodeCompanion.SetViewConfiguration)
                `$composer`.enableReusing()
                faqContent.invoke(SkippableUpdater<ComposeUiNode>(`$composer`), `$composer`, 0)
                `$composer`.startReplaceableGroup(2058660585)
                val faqBoxScope: BoxScope = BoxScopeInstance
                this.`$composeComponents`.ColoredShape(
                    CircleShape,
                    ColorSheet.WHITE,
                    null,
                    modifier.size(spacing.faqButtonSize),
                    0.0f,
                    `$composer`,
                    ((this.`$dirtyFlags` shl 15) and 0x70000) or ((stable shl 15) or 0x30),
                    20
                )
                // Uses the same loading as the slide image, so a missing FAQ bitmap leaves just
                // the white shape.
                val faqBitmap = this.`$composeComponents`.loadBitmap(
                    this.`$originalList`[this.`$page`].faqIcon,
                    `$composer`,
                    imageStable or (stable shl 3) or ((this.`$dirtyFlags` shl 3) and 0x70)
                )
                `$composer`.startReplaceableGroup(2069804898)
                if (faqBitmap != null) {
                    val faqImage = faqBitmap.asImageBitmap()
                    val faqDescription = stringResource(R.string.accessibility_faq_tools, `$composer`, 0)
                    val tint = this.`$composeBinding`.getColor(ColorSheet.PRIMARY_DEFAULT)
                    Icon(
                        faqImage,
                        faqDescription,
                        with(faqBoxScope) { (modifier.size(spacing.iconSize, spacing.iconSize)).align(alignment.Center) },
                        tint,
                        `$composer`,
                        8,
                        0
                    )
                }
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
                `$composer`.endNode()
                `$composer`.endReplaceableGroup()
                `$composer`.endReplaceableGroup()
            }
            `$composer`.endReplaceableGroup()

            // Subtitle
            val subtitle = this.`$originalList`[this.`$page`].subtitle
            val subtitleTypography = Typography.TITLE1
            val subtitleSheet = ColorSheet.BLACK
            val lightWeight = Weight.LIGHT
            `$composer`.startReplaceableGroup(1157296644)
            val imageChanged = `$composer`.changed(imageRef)
            var subtitleConstraints = `$composer`.rememberedValue()
            if (imageChanged || subtitleConstraints == Composer.Empty) {
                subtitleConstraints = ConstrainBackgroundImageLambda(imageRef)
                `$composer`.updateRememberedValue(subtitleConstraints)
            }
            `$composer`.endReplaceableGroup()
            // The subtitle is padded on top and bottom only, with titleTopSpacing above and
            // spacingMedium below.
            val subtitleModifier = with(scope) { modifier.constrainAs(subtitleRef, subtitleConstraints as Function1<ConstrainScope, Unit>) }.absolutePadding(top = spacing.titleTopSpacing, bottom = spacing.spacingMedium)
            val subtitleAlign = textAlign.Center
            this.`$composeComponents`.StyledText(
                subtitle,
                subtitleModifier,
                0,
                0,
                subtitleAlign,
                lightWeight,
                subtitleTypography,
                subtitleSheet,
                "subTitle",
                `$composer`,
                (stable shl 27) or 0x6db0000 or ((this.`$dirtyFlags` shl 27) and 0x70000000),
                12
            )

            // Body text
            val body = this.`$originalList`[this.`$page`].body
            val bodyTypography = Typography.BODY
            // Horizontal padding only, spacingMedium on both sides. The body is chained below the
            // subtitle.
            val bodyPadding = modifier.absolutePadding(spacing.spacingMedium, right = spacing.spacingMedium)
            `$composer`.startReplaceableGroup(1157296644)
            val subtitleChanged = `$composer`.changed(subtitleRef)
            var bodyConstraints = `$composer`.rememberedValue()
            if (subtitleChanged || bodyConstraints == Composer.Empty) {
                bodyConstraints = ConstrainSliderTextLambda(subtitleRef)
                `$composer`.updateRememberedValue(bodyConstraints)
            }
            `$composer`.endReplaceableGroup()
            val bodyModifier = with(scope) { bodyPadding.constrainAs(bodyRef, bodyConstraints as Function1<ConstrainScope, Unit>) }
            val bodyAlign = textAlign.Center
            this.`$composeComponents`.StyledText(
                body,
                bodyModifier,
                0,
                0,
                bodyAlign,
                lightWeight,
                bodyTypography,
                sheet,
                "body",
                `$composer`,
                (stable shl 27) or 0x6db0000 or ((this.`$dirtyFlags` shl 27) and 0x70000000),
                12
            )

            // Finish button on the last page, next button otherwise
            if (this.`$pagerState`.currentPage == this.`$originalList`.lastIndex) {
                `$composer`.startReplaceableGroup(2069807397)
                val finishText = this.`$firstTimeUserExperienceVM`.getFinishText()
                val textSheet = ColorSheet.WHITE
                val disabledSheet = ColorSheet.BLACK_38
                val backgroundSheet = ColorSheet.PRIMARY_DEFAULT
                // Both buttons span the full width with side padding and spacingLarge below. They
                // are pinned by their own constraint lambdas.
                val finishModifier = with(scope) { (modifier.fillMaxWidth().absolutePadding(spacing.spacingMedium, right = spacing.spacingMedium, bottom = spacing.spacingLarge)).constrainAs(finishRef, ConstrainFinishButtonLambda) }
                // The click wrapper receives the whole list along with the callback.
                this.`$composeComponents`.FilledButton(
                    FinishButtonClickLambda(this.`$finishBtnClick`, this.`$originalList`),
                    finishText,
                    finishModifier,
                    false,
                    backgroundSheet,
                    null,
                    textSheet,
                    disabledSheet,
                    weight,
                    typography,
                    "finish",
                    `$composer`,
                    920150016,
                    (stable shl 3) or 6 or ((this.`$dirtyFlags` shl 3) and 0x70),
                    40
                )
                `$composer`.endReplaceableGroup()
            } else {
                `$composer`.startReplaceableGroup(2069808625)
                val nextText = this.`$firstTimeUserExperienceVM`.getNextText()
                val nextModifier = with(scope) { (modifier.fillMaxWidth().absolutePadding(spacing.spacingMedium, right = spacing.spacingMedium, bottom = spacing.spacingLarge)).constrainAs(nextRef, ConstrainNextButtonLambda) }
                this.`$composeComponents`.PlainButton(
                    FirstTimeUserComposeFirstTimeUserClosure2x2x16(this.`$nextBtnClick`, this.`$originalList`),
                    nextText,
                    nextModifier,
                    null,
                    false,
                    weight,
                    typography,
                    "next",
                    `$composer`,
                    0xdb0000 or (stable shl 24) or ((this.`$dirtyFlags` shl 24) and 0xe000000),
                    24
                )
                `$composer`.endReplaceableGroup()
            }
            // Notify when the constraint helpers changed during this composition
            if (this.`$scope`.helpersHashCode != helpers) {
                this.`$onHelpersChanged`.invoke()
            }
        }
    }
}
