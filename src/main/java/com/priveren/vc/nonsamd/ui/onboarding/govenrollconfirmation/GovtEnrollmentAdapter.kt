/*
 * Shows government enrollment details in a RecyclerView, inflating each row with data binding and
 * handing it both its item and the shared selection listener. The adapter reads and mutates the
 * `govtEnrollments` list directly, so the caller owns its contents. `selectEnrollment` moves the
 * single `isSelected` flag between items and redraws only the two affected rows.
 */
package com.priveren.vc.nonsamd.ui.onboarding.govenrollconfirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GovEnrollConfirmationBinding
import app.govtenrollment.GovtEnrollmentDetail
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R

class GovtEnrollmentAdapter(private val listener: SelectionListener) : RecyclerView.Adapter<GovtEnrollmentAdapter.ItemViewHolder>() {
    /**
     * A null list is tolerated everywhere: `getItemCount` reports 0 and binding is skipped.
     */
    var govtEnrollments: MutableList<GovtEnrollmentDetail>? = ArrayList()

    fun layoutId(): Int = R.layout.list_item_govt_program

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        govtEnrollments?.get(position)?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = DataBindingUtil.inflate<GovEnrollConfirmationBinding>(
            LayoutInflater.from(parent.context),
            layoutId(),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    /**
     * Assume single selection
     */
    fun selectEnrollment(selectedId: String?) {
        if (selectedId == null) return

        // find newly selected id index
        val newSelectedIndex = govtEnrollments?.indexOfFirst {
            it.id == selectedId
        } ?: -1

        // find previously selected id index
        val currentSelectedIndex = govtEnrollments?.indexOfFirst {
            it.isSelected
        } ?: -1

        if (newSelectedIndex == currentSelectedIndex) return // if the selected id is same

        // mark newly selected
        govtEnrollments?.getOrNull(newSelectedIndex)?.let {
            it.isSelected = true
        }

        // mark previously selected to be unselected
        govtEnrollments?.getOrNull(currentSelectedIndex)?.let {
            it.isSelected = false
        }

        // notify items changed
        notifyItemChanged(newSelectedIndex)
        notifyItemChanged(currentSelectedIndex)
    }

    override fun getItemCount(): Int {
        return govtEnrollments?.size ?: 0
    }

    inner class ItemViewHolder(private val binding: GovEnrollConfirmationBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: GovtEnrollmentDetail) {
            // Every row gets the same listener, so a tap in the layout reaches the owner with the
            // row's id.
            binding.setVariable(BR.enrollmentDetail, item)
            binding.setVariable(BR.actionHandler, listener)
            // Applies the bindings at once, so a recycled row does not briefly show its previous
            // item.
            binding.executePendingBindings()
        }
    }

    interface SelectionListener {
        fun onEnrollmentSelected(selectedId: String)
    }
}
