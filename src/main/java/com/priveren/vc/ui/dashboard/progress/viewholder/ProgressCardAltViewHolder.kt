/*
 * Binds a dosage item to a list card and forwards taps on either the arrow icon or the card to an
 * optional handler as the row's adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FlareCardBaseBinding2
import logbook.model.DosageItem

class ProgressCardAltViewHolder(private val binding: FlareCardBaseBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DosageItem, cardClickHandler: ((position: Int) -> Unit)?) {
        // 42 is the data binding variable id of the card data
        binding.setVariable(42, data)
        binding.arrowIcon.setOnClickListener { handleFirstClick(cardClickHandler, it) }
        binding.cardFlare.setOnClickListener { handleSecondClick(cardClickHandler, it) }
        // Applies the new data now rather than on the next frame, so a recycled card never briefly
        // shows the previous item.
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
