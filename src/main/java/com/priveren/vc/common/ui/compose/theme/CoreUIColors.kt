/*
 * Composition local for the palette. It has no default, so reading it outside a provider throws.
 */
package com.priveren.vc.common.ui.compose.theme

import androidx.compose.runtime.compositionLocalOf

internal val LocalCoreUIColors = compositionLocalOf<CoreUIColorPalette> {
    error("No ColorPalette provided")
}
