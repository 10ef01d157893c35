/*
 * Supplies the arrow for the completed-plan card's icon button. An instance is a (Composer, Int)
 * -> Unit function, and each invoke forwards to drawArrowIcon, which passes the stored bitmap and
 * PRIMARY_DEFAULT, converted by composeBinding.toComposeColor, to IconKt.a.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.graphics.ImageBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.ComposeBinding

internal class PlanSetUpCompletedArrowIcon(
    private val icon: ImageBitmap,
    private val composeBinding: ComposeBinding
) : (Composer, Int) -> Unit {
    override operator fun invoke(p1: Composer, p2: Int) {
        drawArrowIcon(p1, p2)
    }

    fun drawArrowIcon(composer: Composer, i: Int) {
        // The mask keeps bits 0, 1 and 3 of i. With i = 2 or i = 6 the result is 2, and if
        // composer.i() is also true the composer.H() branch runs instead. With i = 3 the result is
        // 3, so the call always reaches IconKt.a.
        if ((i and 0xb) == 2 && composer.i()) {
            composer.H()
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1716094470, i, -1, "com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpCompleted.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlanSetUpCompleted.kt:279)")
            }
            IconKt.a(icon, null, null, composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT), composer, 56, 4)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        }
    }

}
