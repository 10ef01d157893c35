/*
 * Shows a list of CardItem rows in a RecyclerView, picking one of two data-bound layouts per row
 * from the item's isChecked flag. Each ViewHolder's bind pushes the item into its binding. Only
 * the HeaderViewHolder rows also receive the CardClickHandler, so only those rows can report
 * clicks. selectItem keeps at most one item marked active by moving the isActive flag and
 * redrawing the two rows involved.
 */
package bottomsheet

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.CardBaseBinding
import app.binding.HeaderBaseBinding
import app.card.CardItem
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R

class CardActions(private val itemsList: List<CardItem>?, private val listener: CardClickHandler) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Finds the target row by matching title and the current row by the first isActive flag. It
     * changes anything only when the two positions differ. For example, with row 0 active and a
     * selected title at row 2, row 2 becomes active, row 0 inactive, and both rows rebind.
     * Selecting the already active item does nothing.
     */
    fun selectItem(stateModel: CardItem?) {

        stateModel?.run {

            // Only the first item with a matching title counts, so duplicate titles always resolve
            // to the earliest one.
            val newItemPosition = this@CardActions.itemsList?.indexOfFirst { it.title == stateModel.title } ?: -1
            val previousItemPosition = this@CardActions.itemsList?.indexOfFirst { it.isActive } ?: -1
            if (newItemPosition != previousItemPosition) {
                this@CardActions.itemsList?.getOrNull(newItemPosition)?.isActive = true
                this@CardActions.itemsList?.getOrNull(previousItemPosition)?.isActive = false
                notifyItemChanged(newItemPosition)
                notifyItemChanged(previousItemPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return itemsList?.size ?: 0
    }

    /**
     * Rows with isChecked true get type 2, and all others, including a null flag, get type 1.
     * onCreateViewHolder must use these same two numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val isHeader = itemsList?.get(position)?.isChecked
        return if (isHeader == true) 2 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        itemsList?.getOrNull(position)?.run {
            when (holder) {
                is HeaderViewHolder -> {
                    holder.bind(this)
                }

                is ItemViewHolder -> {
                    holder.bind(this)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both bindings are inflated on every call, and the when below keeps only the one that
        // matches viewType.
        val inflater = LayoutInflater.from(parent.context)

        val headerBinding: CardBaseBinding = DataBindingUtil.inflate(inflater, R.layout.round_bottom_sheet_list_item, parent, false)
        val itemBinding: HeaderBaseBinding = DataBindingUtil.inflate(inflater, R.layout.coming_soon_round_bottom_sheet_list_item, parent, false)
        // Type 1 (isChecked not true) becomes a HeaderViewHolder, which also gets the click
        // listener. Type 2 (isChecked true) becomes an ItemViewHolder with no listener.
        return when (viewType) {
            1 -> HeaderViewHolder(headerBinding)
            2 -> ItemViewHolder(itemBinding)
            else -> throw IllegalArgumentException("Invalid Item Type")
        }
    }

    inner class ItemViewHolder(private val binding: HeaderBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardItem) {
            binding.setVariable(BR.item, item)
            binding.executePendingBindings()
        }
    }

    inner class HeaderViewHolder(private val binding: CardBaseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CardItem) {
            binding.setVariable(BR.item, item)
            binding.setVariable(BR.listener, listener)
            binding.executePendingBindings()
        }
    }

    interface CardClickHandler {
        fun onItemClick(item: CardItem)
    }

}
