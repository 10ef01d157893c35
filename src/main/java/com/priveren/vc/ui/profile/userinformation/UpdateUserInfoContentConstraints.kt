/*
 * Constraint block for the main content that sits between the toolbar and the button row; it takes
 * both references from the surrounding ConstraintLayout.
 */
package com.priveren.vc.ui.profile.userinformation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** toolbar and button row constraints */
internal class UpdateUserInfoContentConstraints(
    private val toolBar: ConstrainedLayoutReference,
    private val buttonRow: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        it: ConstrainScope,
    ) {
        // Fills the vertical space between the toolbar bottom and the button row top, so both
        // references must be laid out in the same constraint set.
        it.top.linkTo(toolBar.bottom)
        it.bottom.linkTo(buttonRow.top)
        // Start and end link to the parent rather than to the toolbar or the row, so the content
        // spans the full width whatever their widths are.
        it.start.linkTo(it.parent.start)
        it.end.linkTo(it.parent.end)
    }
}
