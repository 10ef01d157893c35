/*
 * Checks, under Robolectric, how ScrollLayoutManager places a scrolled list when a fresh layout
 * pass runs. A RecyclerView of 50 items, each 30 + position px tall, is laid out in a 200 × 200
 * box and scrolled down 1000 px. It is then laid out again, and offset() turns the first visible
 * child into an absolute scroll distance so the two passes can be compared.
 */
package com.priveren.vc.common.widgets

import android.content.Context
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After a layout pass the list moves on by the height (plus 10 px) of the last child of the pass before. */
@RunWith(RobolectricTestRunner::class)
class ScrollLayoutManagerTest {

    private fun height(position: Int) = 30 + position

    /**
     * Absolute scroll distance is the summed heights of every item above the first visible child,
     * minus that child's top. For example, a first child at position 3 with top −5 gives 30 + 31 +
     * 32 + 5 = 98.
     */
    private fun offset(rv: RecyclerView): Int {
        val first = rv.getChildAt(0)
        return (0 until rv.getChildAdapterPosition(first)).sumOf { height(it) } - first.top
    }

    private fun layout(rv: RecyclerView) {
        rv.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 200, 200)
    }

    @Test
    fun layoutWhileScrolledPastTheFirstItemMovesByTheLastChildsHeight() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val rv = RecyclerView(context)
        // The constructor is reached by reflection with isAccessible set, so this works even where
        // the no-argument constructor is not public.
        rv.layoutManager = ScrollLayoutManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        rv.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 50
            // The height of 0 is replaced in onBindViewHolder, so every item's height comes from
            // height(position).
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                holder.itemView.layoutParams.height = height(position)
            }
        }
        layout(rv)
        rv.scrollBy(0, 1000)
        val before = offset(rv)
        // This is read before the relayout, because the expected shift uses the last child of the
        // earlier pass, not of the new one.
        val lastChildHeight = rv.getChildAt(rv.childCount - 1).measuredHeight

        rv.requestLayout()
        layout(rv)

        assertEquals(before + lastChildHeight + 10, offset(rv))
    }
}
