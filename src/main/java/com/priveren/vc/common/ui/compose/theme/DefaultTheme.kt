/*
 * Chooses a palette by dark mode, which defaults to the system setting, and applies it through
 * CoreUITheme.
 */
package com.priveren.vc.common.ui.compose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A set of default colors for non-dynamic color themes
 */
private val LightColors = CoreUIColorPalette(
    statusBarColor = Color(0x14000000),
)

/**
 * This palette has the same status bar color as LightColors, so either choice below gives equal
 * colors.
 */
private val DarkColors = CoreUIColorPalette(
    statusBarColor = Color(0x14000000)
)

@Composable
fun DefaultTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    CoreUITheme(
        colors = if (isDarkTheme) DarkColors else LightColors,
        content = content
    )
}
