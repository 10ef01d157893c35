/*
 * Wraps a leaf view in place: the new FrameLayout takes the view's index and layout params, and
 * inside it the view keeps only its width and height. A view without a parent group gets null.
 */
package extensions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A container that children can be added to over this view: the view itself when it is a group,
 * otherwise a new FrameLayout that takes the view's place in its parent and holds it.
 */
fun View.appendOrCreateContainer(): ViewGroup? {
    if (this is ViewGroup) return this
    val parentGroup = parent as? ViewGroup ?: return null
    val index = parentGroup.indexOfChild(this)
    val params = layoutParams
    parentGroup.removeView(this)
    return FrameLayout(context).also { container ->
        container.addView(this, FrameLayout.LayoutParams(params.width, params.height))
        parentGroup.addView(container, index, params)
    }
}
