/*
 * Constraint object for the primary button, built from a reference and a bottom margin. The
 * success screen passes its scrollable area's reference, and that area's bottom is itself linked
 * to this button's top, so the two are tied to each other vertically. The button sits between that
 * area and the parent's bottom, inset by defaultSpacing at the sides.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Places the primary button below the warning card row, spanning the parent's width.
 * @param warningCardRow The constrained layout reference for the warning card row.
 * @param primaryButtonPadding The margin between the primary button and the bottom of the parent.
 */
internal class SuccessScreenPrimaryButtonConstraints(
    private val warningCardRow: ConstrainedLayoutReference,
    private val primaryButtonPadding: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // fillToConstraints makes the width equal to the span between the start and end links
        // minus both margins.
        constrainScope.width = Dimension.fillToConstraints
        constrainScope.height = Dimension.wrapContent

        // Top is tied to the warning card row, so the button's vertical position follows that
        // row's height plus the default spacing.
        constrainScope.top.linkTo(warningCardRow.bottom, margin = ComposeSpacing.defaultSpacing)
        // With both top and bottom linked, extra space is split by the default bias rather than
        // pinning the button to either edge.
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, margin = primaryButtonPadding)
        // Equal defaultSpacing margins at the start and end keep the button horizontally centred.
        constrainScope.start.linkTo(constrainScope.parent.start, margin = ComposeSpacing.defaultSpacing)
        constrainScope.end.linkTo(constrainScope.parent.end, margin = ComposeSpacing.defaultSpacing)
    }
}
