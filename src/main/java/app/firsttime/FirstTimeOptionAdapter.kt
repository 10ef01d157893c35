/*
 * Binds confirmation options to data-bound rows, each receiving its option and the shared listener
 * as BR variables. Selection lives in the options' isSelected flags; nothing in the adapter calls
 * selectOption, so the caller must do so once the listener hears a tap.
 */
package app.firsttime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R
import model.ConfirmationOption

/**
 * Lists the first-time confirmation options (list_item_first_time_option rows). The options are held by reference,
 * so selectOption changes the isSelected flags on the caller's objects; a tap on a row goes to the listener.
 */
class FirstTimeOptionAdapter(private val listener: OptionSelectionListener) :
    RecyclerView.Adapter<FirstTimeOptionAdapter.OptionViewHolder>() {

    private var items: List<ConfirmationOption>? = null

    fun getItems(): List<ConfirmationOption>? = items

    /**
     * Keeps the caller's list reference and redraws every row, since the adapter cannot tell what
     * changed.
     */
    fun setOptions(options: List<ConfirmationOption>?) {
        items = options
        notifyDataSetChanged()
    }

    /* Marks the matching option as selected and clears the previously selected one */
    fun selectOption(option: ConfirmationOption?) {
        option ?: return
        val list = items ?: return
        // Options match by id. Example: with ids A, B, C and B selected, selecting C gives
        // newIndex 2 and selectedIndex 1, so B is cleared, C is set, and rows 1 and 2 rebind.
        // Reselecting B clears and then sets the same row, leaving it selected.
        val newIndex = list.indexOfFirst { it.id == option.id }
        val selectedIndex = list.indexOfFirst { it.isSelected }
        list.getOrNull(selectedIndex)?.isSelected = false
        list.getOrNull(newIndex)?.isSelected = true
        notifyItemChanged(selectedIndex)
        notifyItemChanged(newIndex)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.list_item_first_time_option, parent, false
        )
        return OptionViewHolder(binding)
    }

    override fun getItemCount() = items?.size ?: 0

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        items?.let { holder.bind(it[position]) }
    }

    inner class OptionViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ConfirmationOption) {
            binding.setVariable(BR.confirmationOption, item)
            binding.setVariable(BR.listener, listener)
            // Applies the bindings now rather than on the next frame, so a recycled row never
            // draws the previous option.
            binding.executePendingBindings()
        }
    }

    interface OptionSelectionListener {
        fun onOptionSelected(confirmationOption: ConfirmationOption)
    }
}
