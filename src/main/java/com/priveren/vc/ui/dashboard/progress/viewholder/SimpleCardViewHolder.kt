/*
 * Binds a DosageItem into a tip card and applies the binding at once, so a reused row never shows
 * the previous item's content.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TipCardBaseBinding
import logbook.model.DosageItem

class SimpleCardViewHolder(private val binding: TipCardBaseBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DosageItem) {
        // Set the card data binding variable
        binding.setVariable(42, data)
        binding.executePendingBindings()
    }
}
