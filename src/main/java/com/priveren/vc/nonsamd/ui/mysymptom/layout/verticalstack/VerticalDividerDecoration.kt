/*
 * Leaves a 1dp gap below every item still in the adapter and paints the gaps between neighbouring
 * visible rows across the full list width in the given color. If the color is null, the gap is
 * still reserved but nothing is drawn. The gap height is computed once from the screen density
 * when the object is built. Drawing and offsets both use that same height, so the painted line
 * fills the reserved space exactly.
 */
package com.priveren.vc.nonsamd.ui.mysymptom.layout.verticalstack

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalDividerDecoration(private val context: Context, private val color: Int?) :
    RecyclerView.ItemDecoration() {

    private val attrs = intArrayOf(android.R.attr.listDivider)
    private var divider: Drawable? = null
    private var paint: Paint? = null
    /**
     * The height in pixels for 1dp, truncated. At a density of 2.75 this gives 2px.
     */
    private var dividerHeight: Int

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs)
        divider = styledAttrs.getDrawable(0)
        styledAttrs.recycle()

        paint = color?.let { Paint().apply { this.color = it } }

        dividerHeight = dpToPx(context, 1)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Views with no adapter position, reported as -1, get no gap.
        if (parent.getChildAdapterPosition(view) <= -1) {
            return
        }
        outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The last visible child gets no line, although its gap is still reserved. With zero
        // children the range is empty.
        for (i in 0 until (parent.childCount - 1)) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts below the child's bottom margin.
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            paint?.apply {
                c.drawRect(
                    dpToPx(context, 0).toFloat(),
                    top.toFloat(),
                    (parent.width - dpToPx(context, 0)).toFloat(),
                    bottom.toFloat(),
                    this
                )
            }
        }
    }

    /**
     * Truncates toward zero, so 1dp at a density of 1.5 becomes 1px.
     */
    private fun dpToPx(context: Context, dp: Int): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density).toInt()
    }

    companion object

}
