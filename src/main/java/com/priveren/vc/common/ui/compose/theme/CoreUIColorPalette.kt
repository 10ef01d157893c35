/*
 * Holds one color in Compose state, so composables that read getColor recompose when it changes.
 * updateFrom copies another palette's color into this one, which lets a long-lived palette follow
 * a newer one without being replaced.
 */
package com.priveren.vc.common.ui.compose.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

class CoreUIColorPalette(statusBarColor: Color) {
    private val color: MutableState<Color> = mutableStateOf(statusBarColor)

    fun getColor(): Color {
        return color.value
    }

    private fun setColor(value: Color) {
        this.color.value = value
    }

    /**
     * Background of the full-screen bottom sheets: plain white in every theme.
     */
    val sheetBackground: Color
        get() = Color.White

    fun updateFrom(externalColors: CoreUIColorPalette) {
        this.setColor(externalColors.getColor())
    }
}
