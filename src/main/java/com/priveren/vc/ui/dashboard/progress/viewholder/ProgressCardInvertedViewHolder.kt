/*
 * Binds a dosage item to a list card, forces its icon visible and forwards taps on the card or its
 * unit icon to an optional handler as the row's adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.AbstractLogbookDosageBinding
import logbook.model.DosageItem

class ProgressCardInvertedViewHolder(private val binding: AbstractLogbookDosageBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DosageItem, cardClickHandler: ((position: Int) -> Unit)?) {
        itemView.apply {
            // 42 is the data binding variable id of the card data
            binding.setVariable(42, data)
            binding.iconView.visibility = View.VISIBLE
        }
        binding.cardView.setOnClickListener { handleFirstClick(cardClickHandler, it) }
        binding.unitIcon.setOnClickListener { handleSecondClick(cardClickHandler, it) }
        // Evaluates pending binding expressions immediately, so the card already shows this item
        // when the list lays it out.
        binding.executePendingBindings()
    }

    private fun handleFirstClick(
        function: ((position: Int) -> Unit)?,
        view: View
    ) {
        // The position is read at tap time, so it follows later moves; it is
        // RecyclerView.NO_POSITION when the holder is no longer bound to an item.
        function?.invoke(adapterPosition)
    }

    private fun handleSecondClick(
        function: ((position: Int) -> Unit)?,
        view: View
    ) {
        function?.invoke(adapterPosition)
    }
}
