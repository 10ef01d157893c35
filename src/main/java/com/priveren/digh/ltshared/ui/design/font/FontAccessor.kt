/*
 * Contract for turning a typography style and a weight into a Font.
 */
package com.priveren.digh.ltshared.ui.design.font

interface FontAccessor {
    fun font(typography: Typography, weight: com.priveren.digh.ltshared.ui.design.font.Weight): Font
}
