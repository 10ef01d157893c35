/*
 * Binds a dosage item to a list card, shows its icon and forwards taps on the chevron or the card
 * to an optional handler as the row's adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CardListItemBindingBase
import logbook.model.DosageItem

class ProgressCardTapViewHolder(private val binding: CardListItemBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DosageItem, cardClickHandler: ((position: Int) -> Unit)?) {
        itemView.apply {
            // 42 is the data binding variable id of the card data
            binding.setVariable(42, data)
            binding.icon.visibility = View.VISIBLE
        }
        binding.chevron.setOnClickListener { handleFirstClick(cardClickHandler, it) }
        binding.card.setOnClickListener { handleSecondClick(cardClickHandler, it) }
        // Evaluates pending binding expressions immediately, so the card already shows this item
        // when the list lays it out.
        binding.executePendingBindings()
    }

    private fun handleFirstClick(
        function: ((position: Int) -> Unit)?,
        view: View
    ) {
        // A null handler makes the tap do nothing; the position is read when the tap happens.
        function?.invoke(adapterPosition)
    }

    private fun handleSecondClick(
        function: ((position: Int) -> Unit)?,
        view: View
    ) {
        function?.invoke(adapterPosition)
    }
}
