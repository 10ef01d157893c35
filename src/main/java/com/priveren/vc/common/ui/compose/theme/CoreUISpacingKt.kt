/*
 * Supplies CoreUISpacing through composition; reads without a provider get a default instance.
 */
package com.priveren.vc.common.ui.compose.theme

import androidx.compose.runtime.compositionLocalOf

internal val LocalCoreUISpacing = compositionLocalOf { CoreUISpacing() }
