/*
 * Holds the design system's text styles and maps a style, an optional brand and a weight to a
 * concrete font. Each style carries its own font size and line height. font() asks fontName() for
 * the face name and wraps it, together with the style's size and line height, in a FontModel. The
 * five smaller styles always use Inter faces. The four large display styles choose their face per
 * brand, and fall back to the same Inter mapping when no brand is given.
 */
package com.priveren.digh.ltshared.ui.design.font

import com.priveren.digh.ltshared.brand.Brand

enum class Typography(val fontSize: Int, val lineHeight: Int) {
    // Font sizes and line heights of the design system
    EXTRA_LARGE_FORMAT(64, 70),
    LARGE_FORMAT(56, 72),
    TITLE1(32, 40),
    TITLE2(24, 32),
    HEADLINE(20, 26),
    BODY(16, 24),
    CALLOUT(14, 18),
    CAPTION1(12, 16),
    CAPTION2(10, 14);

    /**
     * Only the name depends on brand and weight; size and line height come from the style alone.
     * For example, TITLE1.font() with no arguments yields name "Inter-Medium", size 32 and line
     * height 40.
     */
    fun font (
        brand: Brand? = null, // Without a brand every style falls back to the Inter font.
        weight: com.priveren.digh.ltshared.ui.design.font.Weight = com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL
    ): Font {
        return FontModel(fontName(brand, weight), fontSize, lineHeight)
    }

    /**
     * Picks the face by style first, then brand, then weight. Every when here is used as a value
     * and so must cover every enum constant, which means adding a Brand or Weight constant will
     * not compile until this mapping handles it.
     */
    fun fontName (
        brand: Brand? = null,
        weight: com.priveren.digh.ltshared.ui.design.font.Weight = com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL
    ): String {
        return when (this) {
            // The brand argument is ignored for these styles, so branded and unbranded calls
            // return the same name.
            HEADLINE, BODY, CALLOUT, CAPTION1, CAPTION2 -> {
                // Uses the Inter font. Only font weights we use are:
                //  - Regular (weight = .light)
                //  - Medium (weight = .normal)
                //  - SemiBold (weight = .bold)
                when (weight) {
                    com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT -> "Inter-Regular"
                    com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL -> "Inter-Medium"
                    com.priveren.digh.ltshared.ui.design.font.Weight.BOLD -> "Inter-SemiBold"
                }
            }
            EXTRA_LARGE_FORMAT, LARGE_FORMAT, TITLE1, TITLE2 -> {
                // Large styles pick their font family per brand.
                if (brand == null) {
                    // Same mapping as the text styles above
                    when (weight) {
                        com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT -> "Inter-Regular"
                        com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL -> "Inter-Medium"
                        com.priveren.digh.ltshared.ui.design.font.Weight.BOLD -> "Inter-SemiBold"
                    }
                } else when (brand){
                    Brand.TALTZ -> {
                        when (weight) {
                            // In this branch, LIGHT and NORMAL both return the same regular face
                            // name; only BOLD differs.
                            com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT, com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL -> "GentiumBookBasic"
                            com.priveren.digh.ltshared.ui.design.font.Weight.BOLD -> "GentiumBookBasic-Bold"
                        }
                    }
                    Brand.OLUMIANT -> {
                        when (weight) {
                            // With a brand set, this branch maps each weight one face lighter than
                            // the no-brand default, so NORMAL gives Inter-Regular rather than
                            // Inter-Medium.
                            com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT -> "Inter-Light"
                            com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL -> "Inter-Regular"
                            com.priveren.digh.ltshared.ui.design.font.Weight.BOLD -> "Inter-SemiBold"
                        }
                    }
                    Brand.MIRI -> {
                        when (weight) {
                            com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT -> "AvenirNext-Regular"
                            com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL -> "AvenirNext-Medium"
                            com.priveren.digh.ltshared.ui.design.font.Weight.BOLD -> "AvenirNext-DemiBold"
                        }
                    }
                    Brand.EBGLYSS -> {
                        when (weight) {
                            com.priveren.digh.ltshared.ui.design.font.Weight.LIGHT -> "Inter-Light"
                            com.priveren.digh.ltshared.ui.design.font.Weight.NORMAL -> "Inter-Regular"
                            com.priveren.digh.ltshared.ui.design.font.Weight.BOLD -> "Inter-SemiBold"
                        }
                    }
                }
            }
        }
    }

}
