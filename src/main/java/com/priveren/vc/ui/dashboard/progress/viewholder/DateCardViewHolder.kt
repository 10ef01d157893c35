package com.priveren.vc.ui.dashboard.progress.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.common.extensions.formatMillisAs
import com.priveren.vc.common.extensions.isSameYear
import com.priveren.vc.common.extensions.monthName
import com.priveren.vc.common.extensions.parseEpochMillis
import com.priveren.vc.common.extensions.parseStartOfDay
import app.databinding2.BodyTextBindingBase
import logbook.model.DosageItem
import java.time.ZonedDateTime

class DateCardViewHolder(private val binding: BodyTextBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: DosageItem) {
        // Set the formatted date binding variable
        binding.setVariable(47, formatDate(data.date))
        binding.executePendingBindings()
    }

    /**
     * If the day parse fails, the result falls back to the epoch-millis parse as month and year,
     * and is null when that also fails or the input is null.
     */
    fun formatDate(dateString: String?): String? {
        val date = dateString?.parseStartOfDay("yyyy-MM-dd") ?: return dateString?.parseEpochMillis("yyyy-MM-dd")?.formatMillisAs("MMMM yyyy")
        // The year check uses the device's current time, so the same item can format differently
        // across a year boundary.
        val currentYear = ZonedDateTime.now()

        // If the date is in the current year, return only the month name
        if (date.isSameYear(currentYear)) {
            return dateString.parseEpochMillis("yyyy-MM-dd").monthName()
        }

        // If the date is not in the current year, return month and year
        return dateString.parseEpochMillis("yyyy-MM-dd").formatMillisAs("MMMM yyyy")
    }
}
