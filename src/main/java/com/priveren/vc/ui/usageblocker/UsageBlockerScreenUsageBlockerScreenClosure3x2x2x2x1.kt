/*
 * Places the error body row below the title with margin ComposeSpacing.S, linking its start and
 * end to the parent's edges. As a class implementing (ConstrainScope) -> Unit, it can be cached by
 * remember keyed on the title reference.
 */
package com.priveren.vc.ui.usageblocker

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

import com.priveren.vc.common.ui.compose.ComposeSpacing

internal class UsageBlockerScreenUsageBlockerScreenClosure3x2x2x2x1(
    private val usageBlockerTitle: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainUsageBlockerTitle: ConstrainScope) = with(constrainUsageBlockerTitle) {
        top.linkTo(
            anchor = usageBlockerTitle.bottom,
            margin = ComposeSpacing.S,
        )
        // Linking both sides to the parent centres the row. With preferred wrap-content width, it
        // takes its content's width but does not grow past the parent.
        start.linkTo(anchor = parent.start)
        end.linkTo(anchor = parent.end)
        // Both axes use Dimension.preferredWrapContent, as the image does, so the two size by the same rule.
        width = Dimension.preferredWrapContent
        height = Dimension.preferredWrapContent
    }
}
