/*
 * Shows address suggestions in a RecyclerView and marks one as picked through each item's
 * isSelected flag. setSuggestions swaps in a new list and redraws every row. selectSuggestion and
 * clearSelection then flip flags on those same items and redraw only the rows that changed. Rows
 * are inflated through data binding from getLayoutId, and each holder puts its item and the
 * adapter's listener into the binding's item and listener variables.
 */
package app.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import model.AddressItem
import app.databinding.IconTextBindingBase
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R

class AddressSuggestionAdapter(private val listener: AddressListener) :
    RecyclerView.Adapter<AddressSuggestionAdapter.AddressSuggestionViewHolder>() {

    /**
     * Null counts as zero rows. The caller's list is kept by reference, so flag changes land on
     * its own items.
     */
    private var suggestions: List<AddressItem>? = arrayListOf()

    fun setSuggestions(addressSuggestionList: List<AddressItem>?) {
        suggestions = addressSuggestionList
        notifyDataSetChanged()
    }

    fun clearSelection() {
        // indexOfFirst gives -1 when nothing is selected and null when the list is null; either
        // way getOrNull finds no item to reset.
        val index = suggestions?.indexOfFirst { it.isSelected }
        suggestions?.getOrNull(index ?: -1)?.apply {
            isSelected = false
        }
        notifyItemChanged(index ?: -1)
    }

    fun selectSuggestion(suggestedAddress: AddressItem?) {
        suggestedAddress?.let {
            val newIndex = suggestions?.indexOfFirst { it.id == suggestedAddress.id }
            val index = suggestions?.indexOfFirst { it.isSelected }
            // Also returns when the address is absent and nothing is selected, because both
            // indexes are then -1. Example: with row 2 selected, picking row 5 sets 5, clears 2
            // and redraws both rows.
            if (newIndex == index) return
            suggestions?.getOrNull(newIndex ?: -1)?.apply {
                isSelected = true
            }
            suggestions?.getOrNull(index ?: -1)?.apply {
                isSelected = false
            }
            notifyItemChanged(newIndex ?: -1)
            notifyItemChanged(index ?: -1)
        }
    }

    @LayoutRes
    fun getLayoutId(): Int = R.layout.list_item_address_suggestion

    override fun getItemCount(): Int = suggestions?.size ?: 0


    override fun onBindViewHolder(holder: AddressSuggestionViewHolder, position: Int) {
        // Position is bounded by getItemCount, which reads this same list.
        val addressSuggestionItem = suggestions?.get(position)
        addressSuggestionItem?.let { holder.bind(it) }
    }

    inner class AddressSuggestionViewHolder(
        private val binding: IconTextBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(addressSuggestionItem: AddressItem) {
            with(binding) {
                setVariable(
                    BR.item,
                    addressSuggestionItem
                )
                setVariable(
                    BR.listener,
                    listener
                )
                // Applies the variables now rather than on the next frame, so a recycled row never
                // briefly shows its previous item.
                executePendingBindings()
            }
        }
    }


    interface AddressListener {
        /**
         * Only this method must be implemented; the three defaults below forward to it with the
         * same item and index.
         */
        fun onItemClick(addressSuggestionItem: AddressItem, index: Int)

        /** A tap on a suggestion row as its binding (ItemInfoBinding) reports it. */
        fun onItemSelected(addressSuggestionItem: AddressItem, index: Int) = onItemClick(addressSuggestionItem, index)

        /** A tap on a suggestion of the profile's compose verification screen (AddressVerificationScreen). */
        fun onAddressSelected(addressSuggestionItem: AddressItem, index: Int) = onItemClick(addressSuggestionItem, index)

        /** What a screen does with a picked suggestion (UpdateContactInfoActivity's name for [onItemClick]). */
        fun onAddressSuggestionSelected(addressSuggestionItem: AddressItem, index: Int) = onItemClick(addressSuggestionItem, index)

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AddressSuggestionViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding: IconTextBindingBase = DataBindingUtil.inflate(layoutInflater, getLayoutId(), parent, false)
        return AddressSuggestionViewHolder(binding)
    }
}
