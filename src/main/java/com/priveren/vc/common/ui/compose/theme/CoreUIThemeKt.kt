/*
 * Wraps content in MaterialTheme with the theme's composition locals provided. Spacing, percent
 * and dimensions are re-provided from what the enclosing composition already holds, so nested
 * themes inherit them unchanged.
 */
package com.priveren.vc.common.ui.compose.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember

@Composable
fun CoreUITheme(
    colors: CoreUIColorPalette,
    content: @Composable () -> Unit
) {
    // The remembered palette is kept and refreshed from the incoming colors on each composition
    val rememberedColors = remember { colors }.apply { updateFrom(colors) }
    // The remembered palette stays the same object, so a color change reaches readers through its
    // state rather than through a new provided value.
    CompositionLocalProvider(
        LocalCoreUIColors provides rememberedColors,
        LocalCoreUISpacing provides CoreUITheme.spacing,
        LocalCoreUIPercent provides CoreUITheme.percent,
        LocalCoreUIDimensions provides CoreUITheme.dimensions
    ) {
        MaterialTheme {
            content()
        }
    }
}
