package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.ui.compose.ComposeBinding
import androidx.compose.material.Icon
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Draws the arrow inside the icon button. The bitmap is captured already resolved, so it is never
 * null here.
 */
internal class PlanSetUpCompletedArrowIcon(
    private val icon: ImageBitmap,
    private val composeBinding: ComposeBinding
) : (Composer, Int) -> Unit {
    override operator fun invoke(p1: Composer, p2: Int) {
        drawArrowIcon(p1, p2)
    }

    fun drawArrowIcon(composer: Composer, i: Int) {
        // Skips drawing when the changed bits report nothing new (value 2) and the composer allows
        // skipping, reusing the last output.
        if ((i and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Trace events are emitted only while tracing is active. The end call below must stay
            // paired with this start.
            if (isTraceInProgress()) {
                traceEventStart(-1716094470, i, -1, "com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder.PlanSetUpCompleted.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlanSetUpCompleted.kt:279)")
            }
            // No content description is passed, so the surrounding button is the only accessible
            // target. The arrow tint is the primary colour.
            Icon(icon, null, null, composeBinding.toComposeColor(ColorSheet.PRIMARY_DEFAULT), composer, 56, 4)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }

}
