/*
 * Shows a list of ConfirmationOption items in a RecyclerView, inflating one data-bound row per
 * item. Each row is given its item and the shared ConfirmationListener. setOptions replaces the
 * whole list and redraws every row. selectOption moves the selected flag from one item to another
 * and refreshes only those two rows.
 */
package app.medication.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R
import model.ConfirmationOption
import ui.binding.ItemCardBinding

class MedicationOptionAdapter(private val listener: ConfirmationListener) : RecyclerView.Adapter<MedicationOptionAdapter.OptionViewHolder>() {

    /**
     * Null is allowed and counts as zero rows.
     */
    var options: List<ConfirmationOption>? = mutableListOf()
        private set

    fun layoutId(): Int = R.layout.list_item_medication_available

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId(),
            parent,
            false,
        )
        // The layout's generated binding must be an ItemCardBinding, or this cast throws
        // ClassCastException.
        return OptionViewHolder(binding as ItemCardBinding)
    }

    fun setOptions(medicationAvailableOptionItemList: List<ConfirmationOption>?): Unit {
        options = medicationAvailableOptionItemList
        notifyDataSetChanged()
    }

    /* Marks the matching option as selected and clears the previously selected one */
    fun selectOption(medicationAvailableOption: ConfirmationOption?): Unit {
        medicationAvailableOption?.let {
            // Both searches keep the first match; for example, ids [a, b, c] with b selected and c
            // chosen give selectedIndex 1 and newIndex 2, so b is cleared and c is set.
            var newIndex = -1
            options?.forEachIndexed { index, item ->
                if (newIndex == -1 && item.id == medicationAvailableOption.id) {
                    newIndex = index
                }
            }
            var selectedIndex = -1
            options?.forEachIndexed { index, item ->
                if (selectedIndex == -1 && item.isSelected) {
                    selectedIndex = index
                }
            }
            // Clearing before setting means that choosing the option already selected leaves it
            // selected, since both indexes are the same; getOrNull skips an index of -1.
            options?.getOrNull(selectedIndex)?.isSelected = false
            options?.getOrNull(newIndex)?.isSelected = true
            notifyItemChanged(selectedIndex)
            notifyItemChanged(newIndex)
        }
    }

    override fun getItemCount() = options?.size ?: 0

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        options?.let { holder.bind(it[position]) }
    }

    inner class OptionViewHolder(private val binding: ItemCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ConfirmationOption) {
            // BR.item and BR.listener are layout variables; executePendingBindings applies them
            // now, so a recycled row does not briefly show its previous item.
            binding.setVariable(BR.item, item)
            binding.setVariable(BR.listener, listener)
            binding.executePendingBindings()
        }
    }

    interface ConfirmationListener {
        fun onOptionConfirmed(confirmationAvailableOption: ConfirmationOption)
    }
}
