package com.priveren.vc.samd.ui.upnext

import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.common.extensions.dayOfMonth
import com.priveren.vc.common.extensions.monthAbbreviation
import com.priveren.vc.common.extensions.setGone
import com.priveren.vc.common.extensions.setVisible
import ui.binding.AbstractSummaryCardBinding
import model.DosageRowData
import com.priveren.lillytogether.BR

/**
 * Custom ViewHolder class for Milestone row data.
 */
class MilestoneViewHolder(private val binding: AbstractSummaryCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Sets data for milestone item views
     */
    fun bind(dosageRowData: DosageRowData) {
        // The variable is set before the direct text writes, with pending bindings flushed at the
        // end.
        binding.setVariable(BR.itemViewModel, dosageRowData)
        binding.footerText.text = dosageRowData.date?.monthAbbreviation()
        binding.titleText.text = dosageRowData.date?.dayOfMonth()
        // Views are shown or hidden on every bind, so a recycled holder does not keep a card or
        // subtext shown from an earlier row.
        if(dosageRowData.isUpcomingMilestone) {
            binding.cardView.setVisible()
        } else {
            binding.cardView.setGone()
        }
        if(dosageRowData.isLastMilestone) {
            binding.secondaryText.setVisible()
        } else {
            binding.secondaryText.setGone()
        }
        binding.executePendingBindings()
    }

}
