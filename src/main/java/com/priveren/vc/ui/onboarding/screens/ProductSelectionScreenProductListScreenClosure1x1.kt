/*
 * Renders the product list title as the content of one lazy-list item and records that item in a
 * counter shared with the caller. invoke either stops at the H() call, or draws the view model's
 * productListTitle through ComposeComponents.StyledText as light TITLE1 black text tagged "title".
 * After drawing, it increments the shared AtomicInteger at most once for each instance.
 */
package com.priveren.vc.ui.onboarding.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.style.h_2
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.nonsamd.ui.onboarding.OnboardingActivityVM
import com.priveren.vc.ui.compose.ComposeComponents
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * dirty carries the enclosing call's change bits. itemCount is the AtomicInteger the caller passes
 * in, so the caller sees increments made here.
 */
internal class ProductSelectionScreenProductListScreenClosure1x1(
    private val composeComponents: ComposeComponents,
    private val onBoardingViewModel: OnboardingActivityVM,
    private val dirty: Int,
    private val itemCount: AtomicInteger
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * This guard belongs to one instance, so a newly built closure starts at false and counts once
     * more.
     */
    private val counted = AtomicBoolean(false)

    override fun invoke(itemScope: LazyItemScope, currentComposer: Composer, changed: Int) {
        // With changed 0x12, the mask gives 0x10, so if i() is also true only H() runs and nothing
        // is drawn or counted. With changed 0x11, the mask gives 0x11 and the text always renders.
        if (changed and 0x51 == 0x10 && currentComposer.i()) {
            currentComposer.H()
        } else {
            // The trace start here and the Y() call at the end sit under the same O() check.
            if (ComposerKt.O()) {
                ComposerKt.traceEventStart(
                    -671353872, changed, -1,
                    "com.priveren.vc.ui.onboarding.screens.ProductListScreen.<anonymous>.<anonymous> (ProductSelectionScreen.kt:154)"
                )
            }
            val textAlign = h_2.b.a()
            val modifier = null
            val fontWeight = Weight.LIGHT
            val style = Typography.TITLE1
            val color = ColorSheet.BLACK
            val testTag = "title"
            val composer = currentComposer
            // In the flags, dirty 0x100 shifts to 0x20000000 and survives the 0x70000000 mask.
            // dirty 0x400 shifts past the mask and drops out, so only dirty's 0x380 bits are
            // forwarded.
            composeComponents.StyledText(
                onBoardingViewModel.productListTitle(),
                modifier,
                0,
                0,
                h_2.g(textAlign),
                fontWeight,
                style,
                color,
                testTag,
                composer,
                // Change flags: stability of ComposeComponents and the caller's dirty bits
                (ComposeComponents.defaultFlags shl 27) or 0x6db0000 or ((dirty shl 21) and 0x70000000),
                14
            )
            // Counts the title as one list item; the shared counter later gives the scroll index,
            // so the increment must run once, when the title is first composed.
            if (counted.compareAndSet(false, true)) {
                // The first pass moves the counter, for example, from 0 to 1, and later passes of
                // this instance leave it there.
                itemCount.incrementAndGet()
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        }
    }
}
