package com.priveren.vc.common.ui.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * An object representing the core UI component theme. Use this object when you need access to colors,
 * spacing, or percentages of the current theme.
 */
object CoreUITheme {

    /**
     * Throws outside CoreUITheme because the colors local has no default.
     */
    val colors: CoreUIColorPalette
        @Composable
        @ReadOnlyComposable
        get() = LocalCoreUIColors.current

    val spacing: CoreUISpacing
        @Composable
        @ReadOnlyComposable
        get() = LocalCoreUISpacing.current

    val percent: CoreUIPercent
        @Composable
        @ReadOnlyComposable
        get() = LocalCoreUIPercent.current

    val dimensions: CoreUIDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalCoreUIDimensions.current
}
