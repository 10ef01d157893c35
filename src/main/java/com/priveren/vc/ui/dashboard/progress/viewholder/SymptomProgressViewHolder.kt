/*
 * Binds a dosage item to a card that lists its symptom records, inflating one row layout per
 * record into a container. It then labels the chevron icon for accessibility by whether the first
 * record is a baseline. Taps on the icon or the card go to an optional handler as the row's
 * adapter position.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SymptomRecordBinding2
import app.databinding2.CardBindingBase
import com.priveren.lillytogether.R
import logbook.model.DosageItem

class SymptomProgressViewHolder(private val binding: CardBindingBase) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DosageItem, cardClickHandler: ((position: Int) -> Unit)?) {
        itemView.apply {
            // 42 is the data binding variable id of the card data
            binding.setVariable(42, item)
            // Clears the rows left from the item this recycled holder showed before; without it
            // rows would pile up on each bind.
            binding.symptomLayout.removeAllViews()
            for (record in item.symptomRecords) {
                val inflater = LayoutInflater.from(binding.root.context)
                // Inflated without attaching so the row is added explicitly below, while the
                // container still supplies its layout params.
                val symptomRecordBinding = DataBindingUtil.inflate<SymptomRecordBinding2>(inflater, R.layout.logbook_item_symptom_row, binding.symptomLayout, false)
                symptomRecordBinding?.record = record
                symptomRecordBinding?.text = record.imgPath
                binding.symptomLayout.addView(symptomRecordBinding?.root)
            }
            val iconImageView = binding.iconImage
            // Requires at least one record, since first() throws on an empty list; a null
            // isBaseLine counts as not baseline.
            if (item.symptomRecords.first().isBaseLine == true) {
                iconImageView.contentDescription = iconImageView.context.getString(R.string.accessibility_baseline_symptom_chevron_icon)
            } else {
                iconImageView.contentDescription = iconImageView.context.getString(R.string.accessibility_symptom_chevron_icon)
            }
        }
        binding.iconImage.setOnClickListener { handleFirstClick(cardClickHandler, it) }
        binding.cardView.setOnClickListener { handleSecondClick(cardClickHandler, it) }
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
