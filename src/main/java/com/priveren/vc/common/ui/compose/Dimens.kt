/*
 * Two named sizes that forward to ComposeSpacing, so a change to the spacing scale changes them
 * too.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.ui.unit.Dp

/**
 * The side padding and card corner of the screens that name their sizes so (the topical-reminder screen), from
 * the design system's spacing scale (ComposeSpacing).
 */
object Dimens {
    val horizontalPadding: Dp = ComposeSpacing.horizontalPadding
    val cardCornerRadius: Dp = ComposeSpacing.cardCornerRadius
}
