/*
 * Renders the product list subtitle as the content of one lazy-list item and counts that item in
 * an AtomicInteger shared with the caller. When invoke does not stop at H(), it first calls q_2.a
 * with Modifier.Companion passed through SizeKt.o and the theme's section spacing. It then draws
 * the view model's productListSubtitle through ComposeComponents.StyledText as light BODY text in
 * ColorSheet.BLACK_64, tagged "subTitle". The counter goes up on every pass through that branch.
 */
package com.priveren.vc.ui.onboarding.screens

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.h_2
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.ui.compose.theme.CoreUITheme
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.ui.compose.ComposeComponents
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

internal class ProductSelectionScreenProductListScreenClosure1x2(
    private val onBoardingViewModel: OnboardingActivityVM,
    private val composeComponents: ComposeComponents,
    private val dirty: Int,
    private val itemCount: AtomicInteger
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, currentComposer: Composer, changed: Int) {
        // With changed 0x50, the mask gives 0x50 rather than 0x10, so the content renders even
        // when i() returns true. Only bit patterns whose masked value is exactly 0x10 can reach
        // H().
        if (changed and 0x51 == 0x10 && currentComposer.i()) {
            currentComposer.H()
        } else {
            // The trace start and the Y() call below are guarded by the same O() check, so both
            // run in one invocation or neither does.
            if (ComposerKt.O()) {
                ComposerKt.traceEventStart(
                    -1530517017, changed, -1,
                    "com.priveren.vc.ui.onboarding.screens.ProductListScreen.<anonymous>.<anonymous> (ProductSelectionScreen.kt:165)"
                )
            }
            // sectionSpacing comes from CoreUITheme.spacing with the current composer and
            // CoreUITheme.ZERO. The same expression feeds the subtitle's PaddingKt.m modifier
            // below, so changing it moves both.
            q_2.a(
                SizeKt.o(
                    Modifier.Companion,
                    CoreUITheme.spacing(currentComposer, CoreUITheme.ZERO).sectionSpacing()
                ),
                currentComposer,
                0
            )
            val fontWeight = Weight.LIGHT
            val style = Typography.BODY
            val color = ColorSheet.BLACK_64
            val testTag = "subTitle"
            val composer = currentComposer
            // In the flags, dirty 0x180 shifts to 0x30000000, which lies wholly inside the
            // 0x70000000 mask. That value is then combined with the fixed 0x6db0000 bits and the
            // shifted defaultFlags.
            composeComponents.StyledText(
                onBoardingViewModel.productListSubtitle(),
                PaddingKt.m(
                    Modifier.Companion,
                    0.0f,
                    CoreUITheme.spacing(currentComposer, CoreUITheme.ZERO).sectionSpacing(),
                    1,
                    null
                ),
                0,
                0,
                h_2.g(h_2.b.a()),
                fontWeight,
                style,
                color,
                testTag,
                composer,
                // Change flags: stability of ComposeComponents and the caller's dirty bits
                (ComposeComponents.defaultFlags shl 27) or 0x6db0000 or ((dirty shl 21) and 0x70000000),
                12
            )
            // This increment has no guard, so with the counter at 1, one pass leaves 2 and a
            // second pass leaves 3.
            itemCount.incrementAndGet()
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
