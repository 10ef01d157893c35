/*
 * Fixed dp sizes for the placeholder sheet's header, picture and icon circle, plus spacing steps
 * read from ComposeSpacing that follow any change to that scale. The descriptionSpacing and xsmall
 * steps share the same source value.
 */
package com.priveren.vc.common.ui.compose

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the full-screen placeholder sheets (coming soon) and the spacing steps some screens
 * name by size; the steps follow the design system's spacing scale (ComposeSpacing).
 */
object Dimensions {
    val xsmall: Dp = ComposeSpacing.S
    val xlarge: Dp = ComposeSpacing.XL

    val screenPadding: Dp = ComposeSpacing.screenPadding
    val topSpacing: Dp = ComposeSpacing.topSpacing
    val descriptionSpacing: Dp = ComposeSpacing.S
    val headerWidth: Dp = 280.dp

    /** The pebbles background picture and the white circle with the feature icon drawn on it. */
    val pebblesWidth: Dp = 200.dp
    val pebblesHeight: Dp = 160.dp
    val iconBackgroundSize: Dp = 72.dp
    val iconOffsetY: Dp = 8.dp
    val iconSize: Dp = ComposeSpacing.iconSizeLarge
}
