/*
 * Marks a type that carries a replaceable ColorThemeManager.
 */
package com.priveren.digh.ltshared.ui.theme

interface ColorThemed {
    var colorThemeManager: ColorThemeManager
}
