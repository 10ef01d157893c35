/*
 * Starts at LIGHT; update() ignores its argument.
 */
package com.priveren.digh.ltshared.ui.theme

class LightThemeManager: ColorThemeManager {
    override var colorTheme: ColorTheme = SupportedColorTheme.LIGHT

    override fun update(colorTheme: ColorTheme) {}
}
