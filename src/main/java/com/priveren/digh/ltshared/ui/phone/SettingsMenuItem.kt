/*
 * Pairs a settings menu entry with its display title and the icon filename taken from that entry.
 */
package com.priveren.digh.ltshared.ui.phone

data class SettingsMenuItem(
    val config: SettingsMenuConfig,
    val title: String
) {
    val imageFilename = config.image.filename
}
