/*
 * Builds the TextView shown through a view-interop slot. setRichText renders fullText and is given
 * customLinkFunction for its links. Optional extra line spacing, the design typeface, text and
 * link colours, alignment and size are then applied. Every input is captured at construction and
 * used once for each view created, and HtmlTextViewUpdate can later reapply the text to that view.
 */
package com.priveren.vc.ui.compose

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.digh.ltshared.ui.design.font.Typography
import com.priveren.digh.ltshared.ui.design.font.Weight
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.extensions.setRichText

/**
 * Factory for the TextView hosted by an Android view interop; it applies rich text, spacing, font,
 * colours, alignment and size once at creation.
 */
internal class HtmlTextViewFactory(
    private val fullText: String,
    private val baseUtilityProvider: BaseUtilityProvider,
    private val customLinkFunction: (String, String) -> Unit,
    private val lineSpacing: Float?,
    private val components: ComposeComponents,
    private val fontWeight: Weight,
    private val fontTypography: Typography,
    private val fontColor: ColorSheet,
    private val textAlign: Int
) : (Context) -> TextView {

    override fun invoke(p1: Context): TextView {
        return TextView(p1).apply {
            setRichText(fullText, baseUtilityProvider, customLinkFunction)
            lineSpacing?.let {
                // The 1f is the spacing multiplier. The optional value is extra spacing added on
                // top, so null keeps the default line height.
                setLineSpacing(1f, it)
            }
            typeface =
                components.composeBinding.getTypeface(fontWeight, fontTypography, p1)
            // Text and link colours come from two different lookups: the compose binding for
            // fontColor, and baseUtilityProvider for the fixed primary colour.
            setTextColor(components.composeBinding.toColorInt(fontColor))
            setLinkTextColor(baseUtilityProvider.getColorInt(ColorSheet.PRIMARY_DEFAULT))
            // textAlign is a View text-alignment constant such as TEXT_ALIGNMENT_CENTER, not a
            // Compose TextAlign.
            textAlignment = textAlign
            // The size is given in sp, taken from the Compose text style's fontSize value, so the
            // view scales with the user's font setting like the Compose text does.
            setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                components.composeBinding.getTextStyle(fontWeight, fontTypography, p1).fontSize.value
            )
        }
    }

}
