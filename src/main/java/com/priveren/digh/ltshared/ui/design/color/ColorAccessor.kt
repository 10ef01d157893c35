package com.priveren.digh.ltshared.ui.design.color

/**
 * Color accessor used for color retrieval according to a [ColorSheet].
 */
interface ColorAccessor {
    /**
     * Maps a ColorSheet entry to a Color.
     */
    fun color(colorSheet: ColorSheet): Color
}
