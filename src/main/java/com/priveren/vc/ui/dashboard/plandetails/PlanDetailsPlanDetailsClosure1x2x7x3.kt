/*
 * Draws a close icon from the captured bitmap as a composable lambda that the caller invokes with
 * a Composer and change flags. When it runs, it tints the icon black through the ComposeBinding
 * and wraps the drawing in optional trace events; otherwise it skips its group.
 */
package com.priveren.vc.ui.dashboard.plandetails

import androidx.compose.material.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.widgets.TestTagModifiers

import j0.e_2

internal class PlanDetailsPlanDetailsClosure1x2x7x3(private val composeBinding: ComposeBinding, private val it: ImageBitmap) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    876394004,
                    changed,
                    -1,
                    "com.priveren.vc.ui.dashboard.plandetails.PlanDetails.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PlanDetails.kt:170)"
                )
            }
            // The test tag "icon_close" lets UI tests find this icon, and its content description
            // comes from the accessibility_close string resource.
            Icon(
                it,
                e_2.a(R.string.accessibility_close, composer, 0),
                TestTagModifiers.withTestTag(Modifier, "icon_close"),
                composeBinding.toComposeColor(ColorSheet.BLACK),
                composer,
                8,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping moves the composer past this group, so its recorded content stays in place.
            composer.skipToGroupEnd()
        }
    }
}
