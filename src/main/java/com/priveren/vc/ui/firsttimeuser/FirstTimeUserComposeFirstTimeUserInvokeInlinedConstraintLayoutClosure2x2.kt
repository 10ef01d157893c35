/*
 * Builds one slide of a paged first-time-user flow inside a constraint-layout scope: a top bar, a
 * page counter with title, a close button, a gradient strip, the slide image, an optional FAQ
 * icon, subtitle, body text and either a finish or a next button. Slide content is read from
 * $originalList at index $page, while the counter, the close button and the button choice follow
 * $pagerState.u(). Colours come from the model that $firstTimeUserExperienceVM returns for the
 * slide id. Every element is placed through one of ten references from a single scope.f() call.
 * $onHelpersChanged runs at the end only when $scope.b() changed during the body.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.IconButtonKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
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

/**
 * A two-argument function object whose captured constructor values are read only by invoke. The
 * unchecked-cast suppression covers the casts of stored constraint objects to
 * Function1<ConstrainScope, Unit>, whose generic arguments cannot be checked at run time.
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
     * The Int is used only in the mask test below, and the same Composer is passed to every
     * composable call in the body.
     */
    override fun invoke(`$composer`: Composer, `it`: Int) {
        // it and 11 keeps bits 0, 1 and 3, and xor 2 gives zero only when bit 1 alone of those is
        // set. For it = 2 the result is 2 xor 2 = 0, so i() decides. For it = 3 it is 1 and for it
        // = 10 it is 8, and both go straight to the full body. When both conditions hold, only H()
        // runs and nothing below is emitted.
        if ((`it` and 11 xor 2) == 0 && `$composer`.i()) {
            `$composer`.H()
        } else {
            // b() is read before c() is called, so the comparison at the very end also counts any
            // change made by c() itself; moving this read after c() would change what counts as a
            // change.
            val helpers = this.`$scope`.b()
            this.`$scope`.c()
            val scope = this.`$scope`
            val vm = this.`$firstTimeUserExperienceVM`
            // $page must be a valid index of $originalList, or this line throws
            // IndexOutOfBoundsException, so an empty list never reaches the rest of the body. A
            // null id is replaced so getFtueColorModel always gets a non-null String.
            val colorId = this.`$originalList`[this.`$page`].id
            val model = vm.getFtueColorModel(colorId ?: "")
            // model may be null, and fillColor or argb may be missing; any of these sends null to
            // parseColorSafe. The same null-safe chains feed the two gradient colours further
            // down.
            val fillColor = parseColorSafe(model?.fillColor?.argb)
            // All ten references come from this one f() result; the constraint objects built later
            // capture these locals, so every element must use references from this same set.
            val refs = scope.f()
            val imageRef = refs.a()
            val topBarRef = refs.d()
            val nextRef = refs.e()
            val finishRef = refs.f()
            val faqRef = refs.g()
            val subtitleRef = refs.h()
            val gradientRef = refs.i()
            val bodyRef = refs.j()
            val titleRef = refs.k()
            val closeRef = refs.b()
            val modifier = Modifier.Companion
            val topBarSize = SizeKt.n(modifier, 0.0f, 1, null)
            val spacing = ComposeSpacing
            // The top bar modifier is built inside out: SizeKt.n on the bare modifier, then
            // SizeKt.o with headerHeight, then scope.d with topBarRef and ConstrainTopBarLambda,
            // and last BackgroundKt.d with ColorKt.b(fillColor); reordering these wrappers changes
            // the resulting chain.
            val topBarModifier = BackgroundKt.d(
                scope.d(SizeKt.o(topBarSize, spacing.headerHeight), topBarRef, ConstrainTopBarLambda),
                ColorKt.b(fillColor),
                null,
                2,
                null
            )

            // Top bar row
            `$composer`.x(693286680)
            val arrangement = Arrangement
            val horizontalArrangement = arrangement.f()
            val alignment = Alignment.Companion
            val rowPolicy = RowKt.a(horizontalArrangement, alignment.k(), `$composer`, 0)
            `$composer`.x(-1323940314)
            // The three CompositionLocalsKt values are read here, before the updater exists, and
            // written below in the same order.
            val density = `$composer`.n(CompositionLocalsKt.e())
            val layoutDirection = `$composer`.n(CompositionLocalsKt.j())
            val viewConfiguration = `$composer`.n(CompositionLocalsKt.n())
            val nodeCompanion = ComposeUiNode.Companion
            val constructor = nodeCompanion.a()
            val content = LayoutKt.b(topBarModifier)
            // When j() is not an Applier, ComposablesKt.c() is called before anything is emitted;
            // the same guard precedes every element built this way in this body.
            if (`$composer`.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            `$composer`.D()
            // f() chooses between G with the constructor from nodeCompanion.a() and p(); either
            // way E() follows before the updater writes its four values.
            if (`$composer`.f()) {
                `$composer`.G(constructor)
            } else {
                `$composer`.p()
            }
            `$composer`.E()
            val updater = Updater.a(`$composer`)
            // Each Updater.c call pairs one value with a different ComposeUiNode.Companion member:
            // the RowKt.a result with d(), density with b(), layoutDirection with c() and
            // viewConfiguration with f().
            Updater.c(updater, rowPolicy, nodeCompanion.d())
            Updater.c(updater, density, nodeCompanion.b())
            Updater.c(updater, layoutDirection, nodeCompanion.c())
            Updater.c(updater, viewConfiguration, nodeCompanion.f())
            `$composer`.c()
            // The content built from topBarModifier by LayoutKt.b is invoked only after the
            // composer's c() call that follows the four property writes.
            content.invoke(SkippableUpdater.a(SkippableUpdater.b(`$composer`)), `$composer`, 0)
            `$composer`.x(2058660585)
            val rowScope = RowScopeInstance
            `$composer`.O()
            `$composer`.r()
            `$composer`.O()
            `$composer`.O()

            // Page counter and title
            val title =
                "${this.`$pagerState`.u() + 1}/${this.`$originalList`.size}\n${this.`$firstTimeUserExperienceVM`.getTitleText()}"
            // The title above has the counter as its first line: with pagerState.u() = 0 and four
            // slides it reads 1/4, then a newline and getTitleText(). The weight and typography
            // chosen here are reused by the buttons, and sheet by the body text.
            val weight = Weight.BOLD
            val typography = Typography.CALLOUT
            val sheet = ColorSheet.BLACK_64
            val textAlign = TextAlign.Companion
            val titleAlign = textAlign.a()
            // The title constraint object depends only on closeRef. A new
            // FirstTimeUserComposeFirstTimeUserClosure2x2x3x1 is built and passed to q() when
            // P(closeRef) is true or y() returns Composer.Companion.a(); otherwise the object from
            // y() is used as is. Every later constraint object follows this pattern with its own
            // references, and this one uses closeRef even on pages where no close button is
            // placed.
            `$composer`.x(1157296644)
            val closeChanged = `$composer`.P(closeRef)
            var titleConstraints = `$composer`.y()
            if (closeChanged || titleConstraints == Composer.Companion.a()) {
                titleConstraints = FirstTimeUserComposeFirstTimeUserClosure2x2x3x1(closeRef)
                `$composer`.q(titleConstraints)
            }
            `$composer`.O()
            // The cast checks only that the stored object is a Function1; any other object throws
            // ClassCastException here.
            val titleModifier = scope.d(modifier, titleRef, titleConstraints as Function1<ConstrainScope, Unit>)
            val components = this.`$composeComponents`
            val titleTextAlign = TextAlign.g(titleAlign)
            val stable = ComposeComponents.`$stable`
            // The flag argument combines ComposeComponents.$stable shifted left 27, the constant
            // 0x6db0000, and bits 1 to 3 of $dirtyFlags moved to bits 28 to 30. With $dirtyFlags =
            // 5 only bit 2 survives, giving 0x20000000. The subtitle and body calls use the same
            // value.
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
            `$composer`.x(2069800830)
            // The close button appears on every page except the one where u() equals lastIndex:
            // with three slides it is emitted for u() = 0 and 1 and left out for u() = 2. The x
            // call before this test and the O call after it run on both paths.
            if (this.`$pagerState`.u() != this.`$originalList`.lastIndex) {
                val closeModifier = scope.d(
                    PaddingKt.g(modifier, 0.0f, 0.0f, spacing.spacingMedium, 0.0f, 11, null),
                    closeRef,
                    ConstrainCloseButtonLambda
                )
                `$composer`.x(733328855)
                // The close button is a box from BoxKt.h with alignment.n(), emitted through the
                // same steps as the top bar row; it holds the shape and the icon button.
                val closePolicy = BoxKt.h(alignment.n(), false, `$composer`, 0)
                `$composer`.x(-1323940314)
                val closeDensity = `$composer`.n(CompositionLocalsKt.e())
                val closeLayoutDirection = `$composer`.n(CompositionLocalsKt.j())
                val closeViewConfiguration = `$composer`.n(CompositionLocalsKt.n())
                val closeConstructor = nodeCompanion.a()
                val closeContent = LayoutKt.b(closeModifier)
                if (`$composer`.j() !is Applier<*>) {
                    ComposablesKt.c()
                }
                `$composer`.D()
                if (`$composer`.f()) {
                    `$composer`.G(closeConstructor)
                } else {
                    `$composer`.p()
                }
                `$composer`.E()
                val closeUpdater = Updater.a(`$composer`)
                Updater.c(closeUpdater, closePolicy, nodeCompanion.d())
                Updater.c(closeUpdater, closeDensity, nodeCompanion.b())
                Updater.c(closeUpdater, closeLayoutDirection, nodeCompanion.c())
                Updater.c(closeUpdater, closeViewConfiguration, nodeCompanion.f())
                `$composer`.c()
                closeContent.invoke(SkippableUpdater.a(SkippableUpdater.b(`$composer`)), `$composer`, 0)
                `$composer`.x(2058660585)
                val closeBoxScope = BoxScopeInstance
                // The white shape is emitted whether or not an icon is found. Its flags put bits 1
                // to 3 of $dirtyFlags into bits 16 to 18, next to $stable shifted left 15 and the
                // constant 0x30.
                this.`$composeComponents`.ColoredShape(
                    q.g_2.f(),
                    ColorSheet.WHITE,
                    null,
                    SizeKt.u(modifier, spacing.closeButtonSize),
                    0.0f,
                    `$composer`,
                    (stable shl 15) or 0x30 or ((this.`$dirtyFlags` shl 15) and 0x70000),
                    20
                )
                // getIcon receives the value obtained for R.string.nav_close. When it returns
                // null, no IconButton is emitted, but the box and its shape remain.
                val closeIcon = this.`$composeBinding`.getIcon(j0.e_2.a(R.string.nav_close, `$composer`, 0))
                `$composer`.x(2069801681)
                if (closeIcon != null) {
                    // The button calls $closeButtonClick, and its content comes from
                    // ComposableLambdaKt.b with key 991605676, wrapping a closure over
                    // $composeBinding and the found icon. Unlike the other calls, its flags take
                    // bits 16 to 18 of $dirtyFlags, shifted down to bits 1 to 3, and combine them
                    // with 0x6000.
                    IconButtonKt.a(
                        this.`$closeButtonClick`,
                        null,
                        false,
                        null,
                        ComposableLambdaKt.b(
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
                `$composer`.O()
                `$composer`.O()
                `$composer`.r()
                `$composer`.O()
                `$composer`.O()
            }
            // Closes the x call made before the close-button test, so this runs on every page.
            `$composer`.O()

            // Gradient area behind the image
            val gradientSize = SizeKt.o(SizeKt.n(modifier, 0.0f, 1, null), spacing.spacingLarge)
            `$composer`.x(511388516)
            // Kotlin's Boolean or evaluates both operands, so P runs for topBarRef and for
            // imageRef on every pass; using || would skip the second call whenever the first
            // returns true.
            val gradientChanged = `$composer`.P(topBarRef) or `$composer`.P(imageRef)
            var gradientConstraints = `$composer`.y()
            if (gradientChanged || gradientConstraints == Composer.Companion.a()) {
                gradientConstraints = FirstTimeUserComposeFirstTimeUserClosure2x2x6x1(topBarRef, imageRef)
                `$composer`.q(gradientConstraints)
            }
            `$composer`.O()
            val gradientModifier =
                scope.d(gradientSize, gradientRef, gradientConstraints as Function1<ConstrainScope, Unit>)
            val brushCompanion = Brush.Companion
            // Both colours come from the same colour model, gradient1 first and gradient2 second,
            // each passed through parseColorSafe, ColorKt.b and Color.g; this list order is the
            // order handed to the brush.
            val gradientColors = listOf(
                Color.g(ColorKt.b(parseColorSafe(model?.gradient1?.argb))),
                Color.g(ColorKt.b(parseColorSafe(model?.gradient2?.argb)))
            )
            // The brush from Brush.Companion.e is added to the gradient modifier by
            // BackgroundKt.b. The row built from it below has no children.
            val gradientBackground = BackgroundKt.b(
                gradientModifier,
                Brush.Companion.e(brushCompanion, gradientColors, 0.0f, 0.0f, 0, 14, null),
                null,
                0.0f,
                6,
                null
            )
            `$composer`.x(693286680)
            val gradientPolicy = RowKt.a(arrangement.f(), alignment.k(), `$composer`, 0)
            `$composer`.x(-1323940314)
            val gradientDensity = `$composer`.n(CompositionLocalsKt.e())
            val gradientLayoutDirection = `$composer`.n(CompositionLocalsKt.j())
            val gradientViewConfiguration = `$composer`.n(CompositionLocalsKt.n())
            val gradientConstructor = nodeCompanion.a()
            val gradientContent = LayoutKt.b(gradientBackground)
            if (`$composer`.j() !is Applier<*>) {
                ComposablesKt.c()
            }
            `$composer`.D()
            if (`$composer`.f()) {
                `$composer`.G(gradientConstructor)
            } else {
                `$composer`.p()
            }
            `$composer`.E()
            val gradientUpdater = Updater.a(`$composer`)
            Updater.c(gradientUpdater, gradientPolicy, nodeCompanion.d())
            Updater.c(gradientUpdater, gradientDensity, nodeCompanion.b())
            Updater.c(gradientUpdater, gradientLayoutDirection, nodeCompanion.c())
            Updater.c(gradientUpdater, gradientViewConfiguration, nodeCompanion.f())
            `$composer`.c()
            gradientContent.invoke(SkippableUpdater.a(SkippableUpdater.b(`$composer`)), `$composer`, 0)
            `$composer`.x(2058660585)
            `$composer`.O()
            `$composer`.r()
            `$composer`.O()
            `$composer`.O()

            // Slide image
            val imageComponents = this.`$composeComponents`
            // The image source, its content description, showFaqIcon and the FAQ icon are all read
            // from the slide at $page, not from the pager position.
            val imageSource = this.`$originalList`[this.`$page`].image
            val imageStable = ImageSource.`$stable`
            // The flags are ImageSource.$stable, ComposeComponents.$stable shifted left 3, and
            // bits 1 to 3 of $dirtyFlags moved to bits 4 to 6; the FAQ icon is loaded with the
            // same value.
            val bitmap = imageComponents.loadBitmap(
                imageSource,
                `$composer`,
                imageStable or (stable shl 3) or ((this.`$dirtyFlags` shl 3) and 0x70)
            )
            `$composer`.x(2069803286)
            // Without a bitmap, nothing is placed with imageRef, yet the gradient, FAQ and
            // subtitle constraint objects still take imageRef. The x before this test and the O
            // after it run either way.
            if (bitmap != null) {
                val imageBitmap = AndroidImageBitmap_androidKt.c(bitmap)
                val contentDescription = this.`$originalList`[this.`$page`].imageContentDescription
                // The test tag image_background is added before the scope.d, padding and size
                // calls, so it is the first wrapper in the image modifier chain.
                val taggedModifier = TestTagModifiers.withTestTag(modifier, "image_background")
                `$composer`.x(1157296644)
                val titleChanged = `$composer`.P(titleRef)
                var imageConstraints = `$composer`.y()
                if (titleChanged || imageConstraints == Composer.Companion.a()) {
                    imageConstraints = FirstTimeUserComposeFirstTimeUserClosure2x2x8x1x1(titleRef)
                    `$composer`.q(imageConstraints)
                }
                `$composer`.O()
                // The image constraint object depends only on titleRef. The modifier goes from the
                // tagged modifier through scope.d with imageRef, then PaddingKt.g using
                // q0.g_2.i(10), then SizeKt.n.
                ImageKt.b(
                    imageBitmap,
                    contentDescription,
                    SizeKt.n(
                        PaddingKt.g(
                            scope.d(taggedModifier, imageRef, imageConstraints as Function1<ConstrainScope, Unit>),
                            0.0f,
                            q0.g_2.i(10),
                            0.0f,
                            0.0f,
                            13,
                            null
                        ),
                        0.0f,
                        1,
                        null
                    ),
                    null,
                    ContentScale.Companion.a(),
                    0.0f,
                    null,
                    0,
                    `$composer`,
                    24584,
                    232
                )
            }
            `$composer`.O()

            // Optional FAQ icon
            `$composer`.x(2069803989)
            // The FAQ box is emitted only for slides whose showFaqIcon is true. Its constraint
            // object depends on imageRef and subtitleRef, and or runs both P calls every time.
            if (this.`$originalList`[this.`$page`].showFaqIcon) {
                `$composer`.x(511388516)
                val faqChanged = `$composer`.P(imageRef) or `$composer`.P(subtitleRef)
                var faqConstraints = `$composer`.y()
                if (faqChanged || faqConstraints == Composer.Companion.a()) {
                    faqConstraints = FirstTimeUserComposeFirstTimeUserClosure2x2x9x1(imageRef, subtitleRef)
                    `$composer`.q(faqConstraints)
                }
                `$composer`.O()
                val faqModifier = scope.d(modifier, faqRef, faqConstraints as Function1<ConstrainScope, Unit>)
                `$composer`.x(733328855)
                val faqPolicy = BoxKt.h(alignment.n(), false, `$composer`, 0)
                `$composer`.x(-1323940314)
                val faqDensity = `$composer`.n(CompositionLocalsKt.e())
                val faqLayoutDirection = `$composer`.n(CompositionLocalsKt.j())
                val faqViewConfiguration = `$composer`.n(CompositionLocalsKt.n())
                val faqConstructor = nodeCompanion.a()
                val faqContent = LayoutKt.b(faqModifier)
                if (`$composer`.j() !is Applier<*>) {
                    ComposablesKt.c()
                }
                `$composer`.D()
                if (`$composer`.f()) {
                    `$composer`.G(faqConstructor)
                } else {
                    `$composer`.p()
                }
                `$composer`.E()
                val faqUpdater = Updater.a(`$composer`)
                Updater.c(faqUpdater, faqPolicy, nodeCompanion.d())
                Updater.c(faqUpdater, faqDensity, nodeCompanion.b())
                Updater.c(faqUpdater, faqLayoutDirection, nodeCompanion.c())
                Updater.c(faqUpdater, faqViewConfiguration, nodeCompanion.f())
                `$composer`.c()
                faqContent.invoke(SkippableUpdater.a(SkippableUpdater.b(`$composer`)), `$composer`, 0)
                `$composer`.x(2058660585)
                val faqBoxScope: BoxScope = BoxScopeInstance
                // The white shape is emitted even when the FAQ bitmap fails to load, so the box
                // always holds at least the shape.
                this.`$composeComponents`.ColoredShape(
                    q.g_2.f(),
                    ColorSheet.WHITE,
                    null,
                    SizeKt.u(modifier, spacing.faqButtonSize),
                    0.0f,
                    `$composer`,
                    ((this.`$dirtyFlags` shl 15) and 0x70000) or ((stable shl 15) or 0x30),
                    20
                )
                val faqBitmap = this.`$composeComponents`.loadBitmap(
                    this.`$originalList`[this.`$page`].faqIcon,
                    `$composer`,
                    imageStable or (stable shl 3) or ((this.`$dirtyFlags` shl 3) and 0x70)
                )
                `$composer`.x(2069804898)
                // The icon appears only when the bitmap loads. Its description is the
                // accessibility_faq_tools string and its tint is PRIMARY_DEFAULT from
                // $composeBinding.getColor. Its modifier is SizeKt.v with iconSize twice, passed
                // to faqBoxScope.b with alignment.d().
                if (faqBitmap != null) {
                    val faqImage = AndroidImageBitmap_androidKt.c(faqBitmap)
                    val faqDescription = j0.e_2.a(R.string.accessibility_faq_tools, `$composer`, 0)
                    val tint = this.`$composeBinding`.getColor(ColorSheet.PRIMARY_DEFAULT)
                    IconKt.a(
                        faqImage,
                        faqDescription,
                        faqBoxScope.b(SizeKt.v(modifier, spacing.iconSize, spacing.iconSize), alignment.d()),
                        tint,
                        `$composer`,
                        8,
                        0
                    )
                }
                `$composer`.O()
                `$composer`.O()
                `$composer`.r()
                `$composer`.O()
                `$composer`.O()
            }
            `$composer`.O()

            // Subtitle
            val subtitle = this.`$originalList`[this.`$page`].subtitle
            // The subtitle uses the LIGHT weight, TITLE1 typography and the BLACK sheet, with the
            // tag subTitle. Its constraint object, from ConstrainBackgroundImageLambda, depends
            // only on imageRef.
            val subtitleTypography = Typography.TITLE1
            val subtitleSheet = ColorSheet.BLACK
            val lightWeight = Weight.LIGHT
            `$composer`.x(1157296644)
            val imageChanged = `$composer`.P(imageRef)
            var subtitleConstraints = `$composer`.y()
            if (imageChanged || subtitleConstraints == Composer.Companion.a()) {
                subtitleConstraints = ConstrainBackgroundImageLambda(imageRef)
                `$composer`.q(subtitleConstraints)
            }
            `$composer`.O()
            // PaddingKt.g receives titleTopSpacing and spacingMedium in its second and fourth
            // slots and is applied after scope.d, so the padding wraps the constrained modifier.
            val subtitleModifier = PaddingKt.g(
                scope.d(modifier, subtitleRef, subtitleConstraints as Function1<ConstrainScope, Unit>),
                0.0f,
                spacing.titleTopSpacing,
                0.0f,
                spacing.spacingMedium,
                5,
                null
            )
            val subtitleAlign = textAlign.a()
            this.`$composeComponents`.StyledText(
                subtitle,
                subtitleModifier,
                0,
                0,
                TextAlign.g(subtitleAlign),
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
            // The body reuses sheet, the BLACK_64 value from the title, with the LIGHT weight and
            // BODY typography. Its padding is applied before scope.d, the reverse of the
            // subtitle's order, and its constraint object depends only on subtitleRef.
            val bodyTypography = Typography.BODY
            val bodyPadding = PaddingKt.g(modifier, spacing.spacingMedium, 0.0f, spacing.spacingMedium, 0.0f, 10, null)
            `$composer`.x(1157296644)
            val subtitleChanged = `$composer`.P(subtitleRef)
            var bodyConstraints = `$composer`.y()
            if (subtitleChanged || bodyConstraints == Composer.Companion.a()) {
                bodyConstraints = ConstrainSliderTextLambda(subtitleRef)
                `$composer`.q(bodyConstraints)
            }
            `$composer`.O()
            val bodyModifier = scope.d(bodyPadding, bodyRef, bodyConstraints as Function1<ConstrainScope, Unit>)
            val bodyAlign = textAlign.a()
            this.`$composeComponents`.StyledText(
                body,
                bodyModifier,
                0,
                0,
                TextAlign.g(bodyAlign),
                lightWeight,
                bodyTypography,
                sheet,
                "body",
                `$composer`,
                (stable shl 27) or 0x6db0000 or ((this.`$dirtyFlags` shl 27) and 0x70000000),
                12
            )

            // Finish button on the last page, next button otherwise
            if (this.`$pagerState`.u() == this.`$originalList`.lastIndex) {
                // This branch runs when u() equals lastIndex, the case that leaves out the close
                // button, so each page shows exactly one of finish or next; with one slide, u() =
                // 0 equals lastIndex 0 and only finish appears. Each branch has its own x key and
                // closing O.
                `$composer`.x(2069807397)
                val finishText = this.`$firstTimeUserExperienceVM`.getFinishText()
                val textSheet = ColorSheet.WHITE
                val disabledSheet = ColorSheet.BLACK_38
                val backgroundSheet = ColorSheet.PRIMARY_DEFAULT
                val finishModifier = scope.d(
                    PaddingKt.g(
                        SizeKt.n(modifier, 0.0f, 1, null),
                        spacing.spacingMedium,
                        0.0f,
                        spacing.spacingMedium,
                        spacing.spacingLarge,
                        2,
                        null
                    ),
                    finishRef,
                    ConstrainFinishButtonLambda
                )
                // FilledButton gets a FinishButtonClickLambda over $finishBtnClick and
                // $originalList, the WHITE, BLACK_38 and PRIMARY_DEFAULT sheets, the title's
                // weight and typography, and the tag finish. Its second flag argument holds 6,
                // $stable shifted left 3, and bits 1 to 3 of $dirtyFlags moved to bits 4 to 6.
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
                `$composer`.O()
            } else {
                // The next button uses the same width and padding calls as finish, but with
                // nextRef and ConstrainNextButtonLambda.
                `$composer`.x(2069808625)
                val nextText = this.`$firstTimeUserExperienceVM`.getNextText()
                val nextModifier = scope.d(
                    PaddingKt.g(
                        SizeKt.n(modifier, 0.0f, 1, null),
                        spacing.spacingMedium,
                        0.0f,
                        spacing.spacingMedium,
                        spacing.spacingLarge,
                        2,
                        null
                    ),
                    nextRef,
                    ConstrainNextButtonLambda
                )
                // PlainButton gets a closure over $nextBtnClick and $originalList and the tag
                // next. Its flags hold 0xdb0000, $stable shifted left 24, and bits 1 to 3 of
                // $dirtyFlags moved to bits 25 to 27; for example, $dirtyFlags = 2 gives
                // 0x2000000.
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
                `$composer`.O()
            }
            // Notify when the constraint helpers changed during this composition
            if (this.`$scope`.b() != helpers) {
                // Runs only when $scope.b() differs from the value read at the start of the body,
                // and only after every element, including the chosen button, has been emitted.
                this.`$onHelpersChanged`.invoke()
            }
        }
    }
}
