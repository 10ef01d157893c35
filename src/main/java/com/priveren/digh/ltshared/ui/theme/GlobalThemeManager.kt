/*
 * Shares one theme across instances through a companion field, which update() writes.
 */
package com.priveren.digh.ltshared.ui.theme

@Deprecated("No *NOT* use this GlobalThemeManager, ThreadLocal is not a good implementation and it will be revisited when LT starts supporting light/dark theme.")
class GlobalThemeManager: ColorThemeManager {
    companion object {
        private var sharedColorTheme: ColorTheme = SupportedColorTheme.LIGHT
    }

    /**
     * This is copied once at construction, so a later update() affects only instances created
     * afterwards.
     */
    override var colorTheme: ColorTheme = sharedColorTheme

    override fun update(colorTheme: ColorTheme) {
        sharedColorTheme = colorTheme
    }
}
