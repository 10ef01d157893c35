package com.priveren.vc.common.ui.compose.theme

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Sizes of the shared components (top bar, lists), on the steps of the spacing scale. The title's end padding
 * matches the navigation icon's box (start padding, icon, end padding), so the title is centred across the bar.
 */
data class CoreUIDimensions(
    val topBarStartPadding: Dp = 16.dp,
    val navIconPadding: Dp = 12.dp,
    val navIconEndPadding: Dp = 8.dp,
    val navIconSpacerSize: Dp = 24.dp,
    val titlePadding: Dp = 8.dp,
    val titleEndPadding: Dp = 48.dp,
    val listItemSpacing: Dp = 8.dp,
    val widthFraction: Float = 1f
)

/**
 * Like spacing, a default instance is supplied, so reads work without a provider.
 */
internal val LocalCoreUIDimensions = compositionLocalOf { CoreUIDimensions() }
