package com.priveren.vc.common.ui.compose.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing
 */
data class CoreUISpacing(
    val spacing0: Dp = 0.0.dp,
    val spacing2: Dp = 2.0.dp,
    val spacing4: Dp = 4.0.dp,
    val spacing6: Dp = 6.0.dp,
    val spacing8: Dp = 8.0.dp,
    val spacing10: Dp = 10.0.dp,
    val spacing12: Dp = 12.0.dp,
    val spacing16: Dp = 16.0.dp,
    val spacing18: Dp = 18.0.dp,
    val spacing20: Dp = 20.0.dp,
    val spacing22: Dp = 22.0.dp,
    val spacing24: Dp = 24.0.dp,
    val spacing28: Dp = 28.0.dp,
    val spacing32: Dp = 32.0.dp,
    val spacing36: Dp = 36.0.dp,
    val spacing40: Dp = 40.0.dp,
    val spacing44: Dp = 44.0.dp,
    val spacing48: Dp = 48.0.dp,
    val spacing72: Dp = 72.0.dp,
    val spacing98: Dp = 98.0.dp,
)
