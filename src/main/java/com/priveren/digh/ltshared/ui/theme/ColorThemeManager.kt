/*
 * Holds a current colorTheme; implementations decide what update() changes.
 */
package com.priveren.digh.ltshared.ui.theme

interface ColorThemeManager {
    var colorTheme: ColorTheme

    fun update(colorTheme: ColorTheme)
}
