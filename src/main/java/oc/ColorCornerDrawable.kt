/*
 * Filled background drawable. Any non-null shape value makes it an oval, whatever that value is;
 * otherwise it is a rectangle with the given or default corner radius.
 */
package oc

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.priveren.lillytogether.R

class ColorCornerDrawable(
    context: Context,
    fillColor: Int,
    shape: Int?,
    cornerRadius: Float = context.resources.getDimension(R.dimen.CORNER_RADIUS)
) : GradientDrawable() {
    init {
        this.setColor(fillColor)
        if (shape != null) {
            this.setShape(OVAL)
        } else {
            this.setCornerRadius(cornerRadius)
        }
    }
}
