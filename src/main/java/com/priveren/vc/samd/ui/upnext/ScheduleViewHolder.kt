/*
 * Binds one schedule row; only position 0 can show its primary and tertiary texts.
 */
package com.priveren.vc.samd.ui.upnext

import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.common.extensions.setGone
import com.priveren.vc.common.extensions.setVisible
import ui.binding.ItemBaseBinding
import model.DosageRowData
import com.priveren.lillytogether.BR

/**
 * Custom ViewHolder class for Schedule Item row data.
 */
class ScheduleViewHolder(private val binding: ItemBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Sets data for schedule item views
     */
    fun bind(dosageRowData: DosageRowData,position: Int) {
        // The row feeds the layout's itemViewModel variable, applied at once by
        // executePendingBindings below.
        binding.setVariable(BR.itemViewModel, dosageRowData)
        // Every other position hides both texts, so a recycled holder drops them.
        if (position == 0) {
            if (dosageRowData.dosageText != null) {
                binding.primaryText.setVisible()
            }
            // A null header passes this check; only an empty string skips it.
            if (dosageRowData.headerText?.isEmpty() != true) {
                binding.tertiaryText.setVisible()
            }
        } else {
            binding.primaryText.setGone()
            binding.tertiaryText.setGone()
        }
        binding.executePendingBindings()
    }

}
