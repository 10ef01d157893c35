/*
 * Binds a dosage item to a list card with its icon shown and reports taps on the arrow icon or the
 * card to an optional handler as the row's adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.ItemCardBaseBinding
import logbook.model.DosageItem

class ProgressCardPrimaryViewHolder(private val binding: ItemCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DosageItem, cardClickHandler: ((position: Int) -> Unit)?) {
        // 42 is the data binding variable id of the card data
        binding.setVariable(42, data)
        // Set on every bind, so the icon is visible whatever state the reused view held before.
        binding.icon.visibility = View.VISIBLE

        binding.arrowIcon.setOnClickListener { handleFirstClick(cardClickHandler, it) }
        binding.cardFlare.setOnClickListener { handleSecondClick(cardClickHandler, it) }
        binding.executePendingBindings()
    }

    private fun handleFirstClick(
            function: ((position: Int) -> Unit)?,
            view: View
    ) {
        function?.invoke(adapterPosition)
    }

    private fun handleSecondClick(
            function: ((position: Int) -> Unit)?,
            view: View
    ) {
        function?.invoke(adapterPosition)
    }
}
