/*
 * Builds three rounded GradientDrawables once, in the constructor. They share one parsed border
 * colour, stroke width and corner radius and differ only in fill, and the StateListDrawable parent
 * picks among them by view state.
 */
package app.drawables

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.parseColorSafe

/**
 * An outlined button background with rounded corners: a border of [strokeColor] and [strokeWidth] pixels around a
 * fill of the pressed colour while pressed, the disabled colour while disabled, the normal colour otherwise.
 * Colours are colour strings; a missing one leaves that fill (or the border) clear.
 */
class BorderedStateDrawable(
    context: Context,
    normal: String?,
    pressed: String?,
    disabled: String?,
    strokeColor: String? = null,
    strokeWidth: Int = context.resources.getDimensionPixelSize(R.dimen.defaultStrokeWidth)
) : StateListDrawable() {
    init {
        val cornerRadius = context.resources.getDimension(R.dimen.CORNER_RADIUS)
        val stroke = parseColorSafe(strokeColor)
        // StateListDrawable uses the first entry whose spec matches, so order matters. The
        // disabled entry comes first, so a disabled view that is pressed still shows the disabled
        // fill, and the empty spec goes last because it matches every state.
        addState(intArrayOf(-android.R.attr.state_enabled), bordered(disabled, stroke, strokeWidth, cornerRadius))
        addState(intArrayOf(android.R.attr.state_pressed), bordered(pressed, stroke, strokeWidth, cornerRadius))
        addState(intArrayOf(), bordered(normal, stroke, strokeWidth, cornerRadius))
    }

    private fun bordered(color: String?, stroke: Int, strokeWidth: Int, cornerRadius: Float) = GradientDrawable().apply {
        setColor(parseColorSafe(color))
        setStroke(strokeWidth, stroke)
        setCornerRadius(cornerRadius)
    }
}
