/*
 * Shows a list of symptom items in a RecyclerView, each row inflated through data binding and
 * given the item, the centering listener and its position. Selection lives in the items
 * themselves: updateSelection moves the isSelected flag from the currently selected item to the
 * chosen one, refreshes both rows and reports the position to the caller.
 */
package app.symptom

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextBindingBase
import com.priveren.vc.common.widgets.CenterLinearLayoutManager
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R
import symptoms.ItemState

class SymptomsAdapter(
    private val symptomsList: List<ItemState>,
    private val listener: CenterLinearLayoutManager.OnItemCenteredListener?
) : RecyclerView.Adapter<SymptomsAdapter.SymptomViewHolder>() {

    @LayoutRes
    fun getLayoutId(): Int = R.layout.item_progress_symptoms

    override fun onBindViewHolder(holder: SymptomViewHolder, position: Int) =
        holder.bind(symptomsList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SymptomViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // The inflated binding is cast to TextBindingBase, so the layout must generate a binding
        // of that type or the cast throws ClassCastException.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            layoutInflater,
            getLayoutId(),
            parent,
            false
        ) as TextBindingBase
        return SymptomViewHolder(binding)

    }

    override fun getItemCount() = symptomsList.size

    fun updateSelection(position: Int, updatePosition: ((Int) -> Unit)?) {
        val newSelectedId = symptomsList[position].id
        // The index is looked up by id, so with duplicate ids it is the first match, which may
        // differ from position.
        val newIndex = symptomsList.indexOfFirst { it.id == newSelectedId }
        val currentIndex = symptomsList.indexOfFirst { it.isSelected }
        // Choosing the item that is already selected returns early, without notifying rows or
        // calling updatePosition.
        if(newIndex == currentIndex) return
        symptomsList.getOrNull(newIndex)?.isSelected = true
        symptomsList.getOrNull(currentIndex)?.isSelected = false
        notifyItemChanged(newIndex)
        notifyItemChanged(currentIndex)
        updatePosition?.invoke(position)
    }

    inner class SymptomViewHolder(
        private val binding: TextBindingBase
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ItemState) = binding.run {
            setVariable(BR.item, item)
            setVariable(BR.listener, listener)
            setVariable(BR.position, bindingAdapterPosition)
            // Applies the variables immediately, so a recycled row does not briefly show the
            // previous item's data.
            executePendingBindings()
        }
    }
}
