/*
 * Shows age options as data-bound RecyclerView rows. updateItems swaps in a whole new list and
 * redraws every row. selectItem moves the isSelected flag from the first flagged option to the
 * chosen one and redraws only those two rows. Each row gets its option and the shared listener as
 * binding variables, so the layout itself can report clicks.
 */
package ui.ageattestation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R
import app.databinding.ImageItemBinding

class AgeAttestationAdapter(private val listener: OnItemSelectedListener) :
    RecyclerView.Adapter<AgeAttestationAdapter.AgeAttestationViewHolder>() {

    var items: List<AgeOption>? = ArrayList()
        private set

    fun updateItems(ageAttestationList: List<AgeOption>?) {
        items = ageAttestationList
        notifyDataSetChanged()
    }

    fun selectItem(selectedId: AgeOption?) {
        if (selectedId == null) return
        // Options are matched by id, not by instance. Example: with options A, B, C and B
        // selected, choosing C gives newPosition 2 and currentPosition 1. Choosing B again makes
        // both 1 and returns.
        val newPosition = items?.indexOfFirst { it.id == selectedId.id } ?: -1
        val currentPosition = items?.indexOfFirst { it.isSelected } ?: -1
        if (newPosition == currentPosition) return
        items?.getOrNull(newPosition)?.isSelected = true
        items?.getOrNull(currentPosition)?.isSelected = false
        notifyItemChanged(newPosition)
        notifyItemChanged(currentPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AgeAttestationViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId(),
            parent,
            false
        )
        // The cast holds only while the layout's generated binding class is ImageItemBinding.
        return AgeAttestationViewHolder(binding as ImageItemBinding)
    }

    override fun getItemCount(): Int = items?.size ?: 0

    fun layoutId(): Int = R.layout.list_item_age_attestation

    override fun onBindViewHolder(holder: AgeAttestationViewHolder, position: Int) {
        items?.get(position)?.let { holder.bind(it) }
    }

    inner class AgeAttestationViewHolder(private val binding: ImageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AgeOption) {
            binding.setVariable(BR.item, item)
            binding.setVariable(BR.listener, listener)
            // Applies both variables now rather than on the next frame, so a recycled row never
            // briefly shows its previous option.
            binding.executePendingBindings()
        }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(selectedId: AgeOption?)
    }
}
