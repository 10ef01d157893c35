/*
 * Binds a DosageItem into a medication card and forwards taps on the card view to a handler as the
 * row's adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MedicationCardBase
import logbook.model.DosageItem

class SingleClickCardViewHolder(private val binding: MedicationCardBase) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DosageItem, cardClickHandler: ((Int) -> Unit)?) {
        // Set the card data binding variable
        binding.setVariable(42, data)
        binding.cardMedication.setOnClickListener { onCardClick(cardClickHandler, this, it) }
        binding.executePendingBindings()
    }

    /**
     * The position is read at tap time, so it reflects moves since bind. It can be
     * RecyclerView.NO_POSITION (-1) when the row is no longer bound.
     */
    private fun onCardClick(function: ((Int) -> Unit)?, viewHolder: SingleClickCardViewHolder, view: View?) {
        function?.invoke(viewHolder.adapterPosition)
    }
}
