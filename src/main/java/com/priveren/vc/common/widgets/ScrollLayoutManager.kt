/*
 * A linear layout manager that records the last child's measured height plus 10 pixels and scrolls
 * vertically by that amount after each layout pass.
 */
package com.priveren.vc.common.widgets

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollLayoutManager protected constructor() : LinearLayoutManager(null) {
    private var itemHeight: Int = 0
    private var recycler: RecyclerView.Recycler? = null
    private var recyclerState: RecyclerView.State? = null

    private fun updateItemHeight(view: View?) {
        // A null view keeps the previous height rather than resetting it; a child measured at 90
        // px gives 100.
        itemHeight = view?.measuredHeight?.plus(10) ?: itemHeight
    }

    override fun onItemsAdded(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsAdded(recyclerView, positionStart, itemCount)
        updateItemHeight(findViewByPosition(itemCount-1))
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // Stored because onLayoutCompleted receives no recycler, yet scrollVerticallyBy needs one.
        this.recycler = recycler
        this.recyclerState = state

        updateItemHeight(getChildAt(childCount - 1))

        super.onLayoutChildren(recycler, state)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        // Scroll by the last measured item height once layout is done
        scrollVerticallyBy(itemHeight, recycler, recyclerState)
    }


}
