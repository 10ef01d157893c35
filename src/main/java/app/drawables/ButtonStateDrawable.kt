/*
 * Builds three rounded, borderless GradientDrawables once, in the constructor, each with its own
 * fill and the shared corner radius read from resources; the StateListDrawable parent picks one by
 * view state.
 */
package app.drawables

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.parseColorSafe

/**
 * A filled button background with rounded corners: the pressed colour while pressed, the disabled colour while
 * disabled, the normal colour otherwise. Colours are colour strings; a missing one leaves that state clear.
 */
class ButtonStateDrawable(
    context: Context,
    normal: String?,
    pressed: String?,
    disabled: String?
) : StateListDrawable() {
    init {
        val cornerRadius = context.resources.getDimension(R.dimen.CORNER_RADIUS)
        // The first matching entry wins: disabled comes before pressed, and the empty catch-all
        // spec comes last so it cannot hide the others.
        addState(intArrayOf(-android.R.attr.state_enabled), filled(disabled, cornerRadius))
        addState(intArrayOf(android.R.attr.state_pressed), filled(pressed, cornerRadius))
        addState(intArrayOf(), filled(normal, cornerRadius))
    }

    private fun filled(color: String?, cornerRadius: Float) = GradientDrawable().apply {
        setColor(parseColorSafe(color))
        setCornerRadius(cornerRadius)
    }
}
