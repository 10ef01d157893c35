/*
 * RecyclerView adapter that shows DoseEntryItem rows through data binding and tracks their
 * isSelected flags. setItems supplies the list, onCreateViewHolder inflates a BaseInfoCardBinding
 * for each row, and bind hands each row its item and the shared listener.
 */
package ui.selection

import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import doseentry.DoseEntryItem


import ui.binding.BaseInfoCardBinding

class SelectionAdapter(
    private val listener: SelectionListener)
    : RecyclerView.Adapter<SelectionAdapter.ItemViewHolder>() {
    private var items: MutableList<DoseEntryItem> = mutableListOf()

    fun layoutId(): Int {
        return R.layout.list_item_date_option
    }
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<BaseInfoCardBinding>(
            LayoutInflater.from(parent.context),
            layoutId(),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    fun setItems(list: MutableList<DoseEntryItem>) {
        this.items = list
        notifyDataSetChanged()
    }

    /**
     * Applies a change only while at most one item is selected; once two are selected, only
     * deselection goes through. Example: with A and B selected, selecting C is ignored and [A, B]
     * is returned, while deselecting A returns [B]. An unknown id changes nothing.
     */
    fun updateSelection(selectedId: Int, isSelected: Boolean): List<DoseEntryItem> {
        val selectedItems = items.filter { it.isSelected }
        when(selectedItems.size){
            in 0..1 -> {
                items.find { it.id == selectedId }?.isSelected = isSelected
                notifyItemChanged(selectedId)
            }
            else -> if (!isSelected) {
                val selectedItems = items.find { it.id == selectedId }
                selectedItems?.isSelected = isSelected
                notifyItemChanged(selectedId)
            }
        }
        return items.filter { it.isSelected }
    }

    override fun getItemCount(): Int = items.size

    inner class ItemViewHolder(private val binding: BaseInfoCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DoseEntryItem) {
            // executePendingBindings applies the new values right away, so a recycled row never
            // shows the previous item's data.
            binding.setVariable(BR.cardModel, item)
            binding.setVariable(BR.cardAction, listener)
            binding.executePendingBindings()
        }
    }
    /**
     * The adapter never calls onSelectionChanged itself; it only passes the listener to each row
     * binding as cardAction.
     */
    interface SelectionListener {
        // Notify the listener about the selection state of an item
        fun onSelectionChanged(selectedId: Int, isSelected: Boolean)
    }
}
