/*
 * Lays out a horizontal RecyclerView so that any item, including the first and last, can rest at
 * its center. On attach it installs a LinearSnapHelper, and measuring the last adapter item pads
 * both sides of the RecyclerView so the end items can reach the middle. Each time scrolling goes
 * idle, scrollListener gets either pendingPosition or the nearest-to-center child's adapter
 * position. The recyclerView field is set only in onAttachedToWindow, and measuring and scroll
 * callbacks depend on it.
 */
package com.priveren.vc.common.widgets

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import kotlin.math.abs

class CenterLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    companion object {
        const val MAX_VISIBLE_ITEMS = 8
    }

    interface OnItemCenteredListener {
        fun onItemCentered(layoutPosition: Int)
    }

    var scrollListener: OnItemCenteredListener? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * When not -1, this value is reported on idle without searching the children.
     */
    var pendingPosition: Int = -1

    init {
        orientation = HORIZONTAL
        pendingPosition = -1
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        recyclerView = view
        // LinearSnapHelper.attachToRecyclerView throws if an OnFlingListener is already set, so it
        // is cleared first, for example when the view is attached again.
        view.onFlingListener = null
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(recyclerView)
    }

    override fun measureChildWithMargins(
        child: View,
        widthUsed: Int,
        heightUsed: Int,
    ) {
        val childPosition = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        super.measureChildWithMargins(child, widthUsed, heightUsed)
        // Only the child at the adapter's last position sets the padding; for any
        // other child this returns right after measuring.
        if (childPosition != (recyclerView.adapter?.itemCount ?: 0) - 1) return
        // Half the space left beside the last child, clamped at zero when the child is wider than
        // the layout; for example, width 1080 and child 300 give 390 on each side.
        val padding = ((width - child.measuredWidth) / 2).coerceAtLeast(0)
        recyclerView.setPaddingRelative(
            padding,
            recyclerView.paddingTop,
            padding,
            recyclerView.paddingBottom,
        )
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?,
    ): Int {
        // Returning 0 consumes no horizontal scroll when orientation is not HORIZONTAL.
        if (orientation == HORIZONTAL) {
            return super.scrollHorizontallyBy(dx, recycler, state)
        }
        return 0
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            var finalPosition = pendingPosition
            if (finalPosition == -1) {
                val viewPortCenterX = getRecyclerCenterX()
                // Init with the view farthest from the center.
                var shortestDistance = recyclerView.width
                // We will find the closest view to the center and report its position.
                for (i in 0 until recyclerView.childCount) {
                    val child = recyclerView.getChildAt(i)
                    val childLeft = getDecoratedLeft(child)
                    val childRight = getDecoratedRight(child)
                    val childCenterX = childLeft + (childRight - childLeft) / 2
                    val distanceToCenter = childCenterX - viewPortCenterX
                    // If no child is closer than the RecyclerView's width, for example when there
                    // are no children, finalPosition stays -1 and -1 is reported.
                    if (abs(distanceToCenter) < shortestDistance) {
                        finalPosition = recyclerView.getChildAdapterPosition(child)
                        shortestDistance = abs(distanceToCenter)
                    }
                }
            }
            scrollListener?.onItemCentered(finalPosition)
        }
    }

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int,
    ) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private fun getRecyclerCenterX(): Int = recyclerView.left + (recyclerView.right - recyclerView.left) / 2

    private class CenterSmoothScroller(
        context: Context,
    ) : LinearSmoothScroller(context) {
        /**
         * Aligns the view's center with the box's center and ignores snapPreference; for a box of
         * 0..1000 and a view of 700..900, the result is 500 - 800 = -300.
         */
        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int,
        ) = boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)

        /**
         * Milliseconds per pixel; at 480 dpi that is about 0.208, so 1000 pixels take roughly 208
         * ms.
         */
        override protected fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 100f / displayMetrics.densityDpi
    }
}
