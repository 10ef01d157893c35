/*
 * Binds a DosageItem into a medication card, shows its icon, and forwards taps on the action
 * button to a handler as the row's adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MedicationCardBindingBase
import logbook.model.DosageItem

class ClickableCardViewHolder(
    private val binding: MedicationCardBindingBase,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DosageItem, cardClickHandler: ((Int) -> Unit)?) {
        // Set the card data binding variable
        binding.setVariable(42, data)
        // This is set on every bind, so the icon is visible whatever state a recycled view or the
        // layout left it in.
        binding.iconImage.visibility = View.VISIBLE
        binding.actionButton.setOnClickListener { onCardClick(cardClickHandler, this, it) }
        binding.executePendingBindings()
    }

    private fun onCardClick(function: ((Int) -> Unit)?, viewHolder: ClickableCardViewHolder, view: View?) {
        function?.invoke(viewHolder.adapterPosition)
    }
}
