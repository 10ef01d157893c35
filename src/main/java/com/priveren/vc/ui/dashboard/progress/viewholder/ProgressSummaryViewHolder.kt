/*
 * Binds a dosage item to a summary list row without click handling.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LogbookBindingBase
import logbook.model.DosageItem

class ProgressSummaryViewHolder(private val binding: LogbookBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindData(data: DosageItem) {
        itemView.apply {
            // 42 is the data binding variable id of the card data
            binding.setVariable(42, data)
            binding.executePendingBindings()
            // Set after executePendingBindings so that pass cannot overwrite it; INVISIBLE still
            // keeps the view's layout space.
            binding.progressView.visibility = View.INVISIBLE
        }
    }
}
