/*
 * Holds a named color with light and dark ARGB hex strings and picks one through its theme manager
 * whenever argb is read.
 */
package com.priveren.digh.ltshared.ui.design.color

import com.priveren.digh.ltshared.ui.theme.ColorThemeManager
import com.priveren.digh.ltshared.ui.theme.LightThemeManager
import com.priveren.digh.ltshared.ui.theme.SupportedColorTheme

/**
 * Default implementation of a [Color].
 */
data class ColorModel constructor(
    // Light ARGB (hexadecimal) color
    val lightARGB: String,
    // Dark ARGB (hexadecimal) color
    val darkARGB: String,
    // Color name
    override val name: String
) : Color {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; it defaults to the
     * light theme.
     */
    override var colorThemeManager: ColorThemeManager = LightThemeManager()

    override val argb: String
        get() = colorThemeManager.colorTheme.let {
            when (it) {
                SupportedColorTheme.LIGHT -> lightARGB
                // Any other theme value falls back to the light string.
                SupportedColorTheme.DARK -> darkARGB
                else -> lightARGB
            }
        }

}
