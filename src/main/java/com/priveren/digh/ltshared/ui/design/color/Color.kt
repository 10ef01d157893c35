package com.priveren.digh.ltshared.ui.design.color

import com.priveren.digh.ltshared.ui.theme.ColorThemed

/**
 * Defines a specific application color that can be requested via a [ColorSheet].
 */
interface Color : ColorThemed {
    /**
     * Identifies the color independently of the theme, for example "black4".
     */
    val name: String
    val argb: String
}
