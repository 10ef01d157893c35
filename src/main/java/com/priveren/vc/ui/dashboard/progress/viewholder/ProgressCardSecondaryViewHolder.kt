/*
 * Binds a dosage item to a list card and forwards taps on its icon or on the card to an optional
 * handler as the row's adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FlareCardBinding
import logbook.model.DosageItem

class ProgressCardSecondaryViewHolder(private val binding: FlareCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DosageItem, cardClickHandler: ((position: Int) -> Unit)?) {
        // 42 is the data binding variable id of the card data
        binding.setVariable(42, data)
        binding.icon.setOnClickListener { handleFirstClick(cardClickHandler, it) }
        binding.card.setOnClickListener { handleSecondClick(cardClickHandler, it) }
        binding.executePendingBindings()
    }

    private fun handleFirstClick(
        function: ((position: Int) -> Unit)?,
        view: View
    ) {
        // With a null handler the tap is ignored; otherwise the handler gets the position current
        // at tap time.
        function?.invoke(adapterPosition)
    }

    private fun handleSecondClick(
        function: ((position: Int) -> Unit)?,
        view: View
    ) {
        function?.invoke(adapterPosition)
    }
}
