/*
 * Sizes a header to its content while letting constraints shrink it, and anchors it at the
 * parent's top-start corner, inset from the top by the default spacing.
 */
package com.priveren.vc.ui.communicationalerts.medicationreminder.updateReminder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import com.priveren.vc.common.ui.compose.ComposeSpacing

internal val ConstrainHeader: ConstrainScope.() -> Unit = {
    constrainHeaderSize()
}

private fun ConstrainScope.constrainHeaderSize() {
    width = Dimension.preferredWrapContent
    height = Dimension.preferredWrapContent

    top.linkTo(parent.top, ComposeSpacing.defaultSpacing)
    start.linkTo(parent.start)
}
