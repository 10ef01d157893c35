/*
 * Supplies content for a slot of the activity's parent container with no visibility check. The
 * stored `it`, the localized accessibility_close label, a sized modifier and the black colour from
 * activity.colorProvider go to IconKt.a. It follows the skip and trace pattern of the back slot
 * and differs in label, alignment and condition.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.l0_2
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R

internal class AdjustInfusionsActivityAdjustInfusionParentContainerClosure1x1x1x1x1x2x2(
    private val it: l0_2,
    private val activity: AdjustInfusionsActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -1592497520,
                    changed,
                    -1,
                    "com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity.AdjustInfusionParentContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdjustInfusionsActivity.kt:191)"
                )

            // The label is resolved with activity.getString on each composition that is not
            // skipped.
            IconKt.a(
                it,
                activity.getString(R.string.accessibility_close),
                SizeKt.F(Modifier, Alignment.a.i(), false, 2, null),
                activity.colorProvider.colorOf(ColorSheet.BLACK),
                composer,
                392,
                0
            )
            if (isTraceInProgress())
                traceEventEnd()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
