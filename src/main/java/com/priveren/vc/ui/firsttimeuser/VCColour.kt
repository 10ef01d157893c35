/*
 * Maps this screen's colour names to design-system colour sheets and turns them into Compose
 * colours.
 */
package com.priveren.vc.ui.firsttimeuser

import androidx.compose.ui.graphics.Color
import com.priveren.digh.ltshared.ui.design.UnbrandedDesignGuide
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.parseColorSafe

/**
 * Named colours of the first-time-user screen, each one a colour sheet of the design system read
 * from the unbranded design guide (orange01 is the guide's warning orange).
 */
enum class VCColour(private val colorSheet: ColorSheet) {
    orange01(ColorSheet.STATE_WARNING);

    /**
     * Computed on every read: each time, a new UnbrandedDesignGuide is built and the sheet's argb
     * is passed through parseColorSafe, with nothing cached.
     */
    val color: Color
        get() = Color(parseColorSafe(UnbrandedDesignGuide().color(colorSheet).argb))
}
