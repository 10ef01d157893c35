/*
 * Binds one date row to its card: the row goes to the layout's summaryModel variable, and the
 * label, title and circle are hidden or shown with the date.
 */
package com.priveren.vc.samd.ui.upnext

import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.common.extensions.dayOfMonth
import com.priveren.vc.common.extensions.monthAbbreviation
import com.priveren.vc.common.extensions.setInvisible
import com.priveren.vc.common.extensions.setVisible
import ui.binding.DashboardCardBinding
import model.DosageRowData
import com.priveren.lillytogether.BR

/**
 * Custom ViewHolder class for Date row data
 */
class DateViewHolder(private val binding: DashboardCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Binds data to date views
     */
    fun bind(dosageRowData: DosageRowData) {
        binding.setVariable(BR.summaryModel, dosageRowData)
        // Both branches set all three views, so a recycled holder keeps no visibility from its
        // previous row; invisible views keep their space.
        if (dosageRowData.isUpcomingMilestone) {
            binding.textLabel.setInvisible()
            binding.textTitle.setInvisible()
            binding.circularView.setInvisible()
        }else{
            binding.textLabel.setVisible()
            binding.textTitle.setVisible()
            binding.circularView.setVisible()
            // A null date clears both texts.
            binding.textLabel.text = dosageRowData.date?.monthAbbreviation()
            binding.textTitle.text = dosageRowData.date?.dayOfMonth()
        }
        binding.executePendingBindings()
    }
}
