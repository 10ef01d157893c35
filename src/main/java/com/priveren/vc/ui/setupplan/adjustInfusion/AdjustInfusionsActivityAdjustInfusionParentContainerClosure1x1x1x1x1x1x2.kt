/*
 * Supplies content for a slot of the activity's parent container. When isBackVisible holds true,
 * it passes the stored `it`, the localized accessibility_back label, a sized modifier and the
 * black colour from activity.colorProvider to IconKt.a. Composition is skipped when the changed
 * mask and composer.skipping allow it.
 */
package com.priveren.vc.ui.setupplan.adjustInfusion

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.l0_2
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R

internal class AdjustInfusionsActivityAdjustInfusionParentContainerClosure1x1x1x1x1x1x2(
    private val it: l0_2,
    private val activity: AdjustInfusionsActivity,
    private val isBackVisible: n1_2<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the changed flags match the unchanged pattern while
        // composer.skipping is true; in that case the else branch calls skipToGroupEnd and the
        // earlier output is kept.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress())
                traceEventStart(
                    -401998274,
                    changed,
                    -1,
                    "com.priveren.vc.ui.setupplan.adjustInfusion.AdjustInfusionsActivity.AdjustInfusionParentContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (AdjustInfusionsActivity.kt:165)"
                )

            // The comparison is == true, so only a value of true emits anything; otherwise this
            // group stays empty.
            if (isBackVisible.value == true)
                IconKt.a(
                    it,
                    activity.getString(R.string.accessibility_back),
                    SizeKt.F(Modifier, Alignment.a.j(), false, 2, null),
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
