package com.priveren.vc.ui.medication.updateschedule

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.lillytogether.R
import com.priveren.vc.common.ui.compose.ComposeBinding
import com.priveren.vc.common.ui.compose.ComposeSpacing
import com.priveren.vc.common.widgets.TestTagModifiers

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Draws the close icon with its test tag and localized description.
 */
internal class UpdateDosingScheduleFlowUpdateDosingScheduleScreenClosure2x1x1x2x1x1(
    private val painter: ImageBitmap,
    private val composeBinding: ComposeBinding,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composable: Composer,
        key: Int,
    ) {
        // Nothing changed and the composer may skip: skip this group
        if ((key and 0b1011) == 0b10 && composable.skipping) {
            // The early return also skips the trace end call below, which is correct because the
            // trace was never started.
            composable.skipToGroupEnd()
            return
        }
        // Tracing runs only while the composer reports it as enabled; start and end must stay
        // paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -1236738496,
                key,
                -1,
                "com.priveren.vc.ui.medication.updateschedule.UpdateDosingScheduleScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (UpdateDosingScheduleFlow.kt:153)",
            )
        }

        // Reads the localized description, so screen readers announce the icon as a close action.
        val closeDescription = stringResource(R.string.accessibility_close, composable, 0)
        // The "icon_close" tag is what UI tests look up; renaming it breaks them.
        val modifier =
            TestTagModifiers.testTag(Modifier, "icon_close").wrapContentWidth(Alignment.End)
        // Vertical padding only: the horizontal values are zero, so the icon keeps its horizontal
        // alignment.
        Icon(
            painter,
            closeDescription,
            modifier.padding(top = ComposeSpacing.iconTopPadding(), bottom = ComposeSpacing.iconBottomPadding()),
            composeBinding.color(ColorSheet.BLACK),
            composable,
            8,
            0,
        )
        // Closes the trace section opened above; remove both or neither.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
