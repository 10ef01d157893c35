/*
 * A composable body that shows the close icon: it passes the given painter, a localized close
 * description, a tagged and padded modifier, and the binding's black colour to IconKt.a.
 */
package com.priveren.vc.ui.medication.updateschedule

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.l0_2

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers

import j0.e_2

/**
 * Holds the painter and colour binding so that each invocation reuses the values given at
 * construction.
 */
internal class UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure2x1x1x2x1x1(
    private val painter: l0_2,
    private val composeBinding: ComposeBinding,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composable: Composer,
        key: Int,
    ) {
        // Nothing changed and the composer may skip: skip this group
        if ((key and 0b1011) == 0b10 && composable.i()) {
            composable.H()
            return
        }
        // This is the same check as the one before the closing call at the end, so the opening and
        // closing calls stay paired.
        if (ComposerKt.O()) {
            ComposerKt.Z(
                -1236738496,
                key,
                -1,
                "com.priveren.vc.ui.medication.updateschedule.UpdateDosingScheduleScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UpdateDosingScheduleFlow.kt:153)",
            )
        }

        val closeDescription = e_2.a(R.string.accessibility_close, composable, 0)
        val modifier =
            SizeKt.F(
                TestTagModifiers.testTag(androidx.compose.ui.e_2.f, "icon_close"),
                androidx.compose.ui.b_2.a.i(),
                false,
                2,
                null,
            )
        IconKt.a(
            painter,
            closeDescription,
            PaddingKt.o(
                modifier,
                0.0f,
                ComposeSpacing.iconTopPadding(),
                0.0f,
                ComposeSpacing.iconBottomPadding(),
                5,
                null,
            ),
            composeBinding.color(ColorSheet.BLACK),
            composable,
            8,
            0,
        )
        if (ComposerKt.O()) {
            ComposerKt.Y()
        }
    }
}
