/*
 * Binds a DosageItem into a single-text row. executePendingBindings applies the data at once, so a
 * recycled view shows the new item before it is drawn.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SingleTextBinding
import logbook.model.DosageItem

class PlainCardViewHolder(private val binding: SingleTextBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DosageItem) {
        // Set the card data binding variable
        binding.setVariable(42, data)
        binding.executePendingBindings()
    }
}
