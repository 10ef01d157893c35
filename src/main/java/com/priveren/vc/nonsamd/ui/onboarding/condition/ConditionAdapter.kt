/*
 * Shows a list of condition items as data-bound rows and keeps at most one of them marked selected
 * by flipping flags on the items themselves. setConditions only swaps the list reference, so a
 * refresh has to come from elsewhere. setSelectedCondition moves the selection and refreshes just
 * the two affected rows. Each row gets its item and the shared listener.
 */
package com.priveren.vc.nonsamd.ui.onboarding.condition

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OnboardingBinding
import app.condition.Condition2
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R

class ConditionAdapter(private val listener: OnConditionSelectListener) :
    RecyclerView.Adapter<ConditionAdapter.ConditionViewHolder>() {

    private var conditions: List<Condition2>? = ArrayList()

    fun layoutId(): Int = R.layout.list_item_condition

    override fun onBindViewHolder(holder: ConditionViewHolder, position: Int) {
        conditions?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConditionViewHolder {
        val binding = DataBindingUtil.inflate<OnboardingBinding>(
            LayoutInflater.from(parent.context),
            layoutId(),
            parent,
            false
        )
        return ConditionViewHolder(binding)
    }

    /**
     * Does not notify the adapter; later selection changes mutate these same item objects.
     */
    fun setConditions(conditionsList: List<Condition2>?) {
        conditions = conditionsList
    }

    fun setSelectedCondition(selectedId: String?) {
        if (selectedId == null) {
            return
        }
        // Both indexes become -1 when the list is null or nothing matches; e.g. [a(selected), b]
        // with id b gives 1 and 0, so b is set, a is cleared, and both rows are notified.
        val selectedConditionIndex = conditions?.indexOfFirst { it.conditionId == selectedId } ?: -1
        val previousSelectedConditionIndex =
            conditions?.indexOfFirst { it.isSelected } ?: -1

        // Equal indexes, including both -1, mean there is nothing to change.
        if (selectedConditionIndex == previousSelectedConditionIndex) {
            return
        }

        // getOrNull skips a -1 index, so an unknown id still clears the previous selection.
        conditions?.getOrNull(selectedConditionIndex)?.isSelected = true
        conditions?.getOrNull(previousSelectedConditionIndex)?.isSelected = false

        notifyItemChanged(selectedConditionIndex)
        notifyItemChanged(previousSelectedConditionIndex)
    }

    override fun getItemCount(): Int = conditions?.size ?: 0

    inner class ConditionViewHolder(private val binding: OnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Condition2) {
            binding.setVariable(BR.condition, item)
            binding.setVariable(BR.listener, listener)
            // Binds now rather than on the next frame, so a recycled row never briefly shows its
            // old item.
            binding.executePendingBindings()
        }
    }

    interface OnConditionSelectListener {
        fun onConditionSelected(selectedId: String)
    }

}
