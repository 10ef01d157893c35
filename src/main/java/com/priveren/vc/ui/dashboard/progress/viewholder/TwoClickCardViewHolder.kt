/*
 * Binds a DosageItem into a flare card and sends taps on either the icon or the root layout to one
 * handler as the row's adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.FlareCardBaseBinding
import logbook.model.DosageItem

class TwoClickCardViewHolder(
    private val binding: FlareCardBaseBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DosageItem, cardClickHandler: ((Int) -> Unit)?) {
        // Set the card data binding variable
        binding.setVariable(42, data)
        // Each bind replaces both listeners. Both pass only the position, so the handler sees the
        // same call for either view.
        binding.icon.setOnClickListener { onFirstClick(cardClickHandler, this, it) }
        binding.rootLayout.setOnClickListener { onSecondClick(cardClickHandler, this, it) }
        binding.executePendingBindings()
    }

    /**
     * The position is looked up when the tap happens rather than captured at bind time, so it
     * stays right after items move.
     */
    private fun onFirstClick(function: ((Int) -> Unit)?, viewHolder: TwoClickCardViewHolder, view: View?) {
        function?.invoke(viewHolder.adapterPosition)
    }

    private fun onSecondClick(function: ((Int) -> Unit)?, viewHolder: TwoClickCardViewHolder, view: View?) {
        function?.invoke(viewHolder.adapterPosition)
    }
}
