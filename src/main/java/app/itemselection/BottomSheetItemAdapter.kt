/*
 * Turns a fixed list of sheet items into checked text rows, with no state besides the list and the
 * click callback. The adapter never changes selection; what a click means is left to onItemClick.
 */
package app.itemselection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.picker.BottomSheetItem
import com.priveren.lillytogether.R

/**
 * The rows of a selection sheet: each item's name, checked when the item is the selected one. A tap on a row
 * hands its item to [onItemClick].
 */
class BottomSheetItemAdapter(
    private val items: List<BottomSheetItem>,
    private val onItemClick: (BottomSheetItem) -> Unit
) : RecyclerView.Adapter<BottomSheetItemAdapter.ItemViewHolder>() {

    /** Told which item was chosen in a sheet, and when the sheet went away; [uniqueId] names the sheet. */
    interface ItemSelectionListener {
        fun onItemSelected(item: BottomSheetItem, uniqueId: String?)
        fun onSheetDismissed(dialogDismissed: Boolean, uniqueId: String?)
    }

    class ItemViewHolder(val textView: CheckedTextView) : RecyclerView.ViewHolder(textView)

    /**
     * The inflated layout's root must be a CheckedTextView, otherwise the cast throws
     * ClassCastException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.bottom_sheet_item, parent, false) as CheckedTextView
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item.getName()
        holder.textView.isChecked = item.isSelected()
        /**
         * The listener is set on every bind so a recycled row reports the item it now shows, not
         * the one it held before.
         */
        holder.textView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
