/*
 * Binds a DosageItem into a circular card row and sends taps on either the arrow icon or the whole
 * card to one handler, which receives the row's adapter position. bind must run on each reuse so
 * the data and listeners match the current item.
 */
package com.priveren.vc.ui.dashboard.progress.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.CircularCardBinding
import logbook.model.DosageItem

class AltTwoClickCardViewHolder(
    private val binding: CircularCardBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: DosageItem, cardClickHandler: ((Int) -> Unit)?) {
        // Set the card data binding variable
        binding.setVariable(42, data)
        // Both taps pass only the position, so the handler gets the same call whichever view was
        // touched.
        binding.ivArrow.setOnClickListener { onFirstClick(cardClickHandler, this, it) }
        binding.cardRoot.setOnClickListener { onSecondClick(cardClickHandler, this, it) }
        binding.executePendingBindings()
    }

    /**
     * The position is read at tap time, so it reflects moves since bind. It can be
     * RecyclerView.NO_POSITION (-1) once the row is no longer bound.
     */
    private fun onFirstClick(function: ((Int) -> Unit)?, viewHolder: AltTwoClickCardViewHolder, view: View?) {
        function?.invoke(viewHolder.adapterPosition)
    }

    private fun onSecondClick(function: ((Int) -> Unit)?, viewHolder: AltTwoClickCardViewHolder, view: View?) {
        function?.invoke(viewHolder.adapterPosition)
    }
}
