package com.priveren.digh.ltshared.ui.design

import com.priveren.digh.ltshared.ui.design.color.ColorAccessor
import com.priveren.digh.ltshared.ui.design.font.FontAccessor

/**
 * Contains the brand specific design definition of a product. It defines [Color]
 * or [Font] depending on the brand.
 */
interface DesignGuide : FontAccessor, ColorAccessor
