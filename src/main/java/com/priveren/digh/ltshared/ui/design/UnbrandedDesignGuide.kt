/*
 * Supplies colors and fonts without brand-specific choices: colors are delegated to a
 * CommonColorRepository, and fonts are built directly from the requested Typography and Weight.
 */
package com.priveren.digh.ltshared.ui.design

import com.priveren.digh.ltshared.ui.design.color.Color
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.color.CommonColorRepository
import com.priveren.digh.ltshared.ui.design.font.Font
import com.priveren.digh.ltshared.ui.design.font.FontModel
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight

/**
 * Common [DesignGuide] without brand specific colors or fonts.
 */
internal class UnbrandedDesignGuide : DesignGuide {
    override fun color(colorSheet: ColorSheet): Color {
        // A new repository is created on each call, so nothing is cached between lookups.
        return CommonColorRepository().color(colorSheet)
    }

    override fun font(typography: Typography, weight: Weight): Font {
        return FontModel(
            typography.fontName(null, weight),
            typography.fontSize,
            typography.lineHeight
        )
    }
}
