/*
 * Draws a sticky section header over the list after its children are drawn. On each frame,
 * onDrawOver finds the header of the topmost visible item by scanning back through adapter
 * positions. It then builds or reuses a detached header view, sizes it to the list width and draws
 * it at the top. When the row at the header's lower edge is itself a header, the drawn copy shifts
 * up so the arriving header pushes it off.
 */
package decoration

import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the header row above the first visible item drawn at the top of the list while its section
 * scrolls under it; the next header pushes it up as it arrives. [isHeader] tells whether the item
 * at an adapter position is a header.
 */
class HeaderItemDecoration(private val isHeader: (itemPosition: Int) -> Boolean) : RecyclerView.ItemDecoration() {

    /**
     * The last built header's adapter position and holder. They are reused while the same position
     * and view type are asked for, so the header is not inflated and bound on every frame, and
     * they are replaced when the section changes.
     */
    private var currentHeader: Pair<Int, RecyclerView.ViewHolder>? = null

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val topChild = parent.getChildAt(0) ?: return
        val topChildPosition = parent.getChildAdapterPosition(topChild)
        if (topChildPosition == RecyclerView.NO_POSITION) return
        val headerView = getHeaderViewForItem(topChildPosition, parent) ?: return

        // The header was laid out at top 0, so its bottom equals its height; the contact line lies
        // that height below the list's top padding.
        val contactPoint = headerView.bottom + parent.paddingTop
        val childInContact = getChildInContact(parent, contactPoint)
        canvas.save()
        if (childInContact != null && isHeader(parent.getChildAdapterPosition(childInContact))) {
            // Shifts the header up so its bottom meets the arriving header's top: with a height of
            // 48 and the next header's top at 30, the shift is -18 and 30 pixels stay visible.
            canvas.translate(0f, (childInContact.top - headerView.height).toFloat())
        } else {
            canvas.translate(0f, parent.paddingTop.toFloat())
        }
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun getHeaderViewForItem(itemPosition: Int, parent: RecyclerView): View? {
        val adapter = parent.adapter ?: return null
        // When there is no header at or above the item, the method returns null and nothing is
        // drawn.
        val headerPosition = (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: return null
        val headerType = adapter.getItemViewType(headerPosition)
        val cached = currentHeader
        if (cached != null && cached.first == headerPosition && cached.second.itemViewType == headerType) {
            return cached.second.itemView
        }
        val holder = adapter.createViewHolder(parent, headerType)
        @Suppress("UNCHECKED_CAST")
        (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, headerPosition)
        fixLayoutSize(parent, holder.itemView)
        currentHeader = headerPosition to holder
        return holder.itemView
    }

    private fun getChildInContact(parent: RecyclerView, contactPoint: Int): View? =
        (0 until parent.childCount).map { parent.getChildAt(it) }
            .firstOrNull { it.bottom > contactPoint && it.top <= contactPoint }

    /**
     * Measures the detached header like a child of the list: its width is exactly the list width
     * less horizontal padding (match-parent by default), and its height is what the content wants.
     * It is then laid out at the origin.
     */
    private fun fixLayoutSize(parent: ViewGroup, view: View) {
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(
            widthSpec, parent.paddingLeft + parent.paddingRight, view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        )
        val childHeight = ViewGroup.getChildMeasureSpec(
            heightSpec, parent.paddingTop + parent.paddingBottom, view.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.measure(childWidth, childHeight)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
}
