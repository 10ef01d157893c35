/*
 * Fills one card row by setting the item, the shared click callback and the row's position as
 * data-binding variables.
 */
package com.priveren.vc.samd.ui.dashboard.watchinstructionvideo

import androidx.recyclerview.widget.RecyclerView
import com.priveren.lillytogether.BR
import ui.binding.CardBindingBase
import app.content.VideoAndArticle
import positions.PositionCallback

class InstructionVideoViewHolder(
    private val binding: CardBindingBase,
    private val onResourceClickListener: PositionCallback
) : RecyclerView.ViewHolder(binding.root) {

  fun bind(item: VideoAndArticle?) {
    binding.setVariable(BR.item, item)
    binding.setVariable(BR.clickListener, onResourceClickListener)
    binding.setVariable(BR.position, adapterPosition)
    // Applies the variables immediately, so a recycled row does not briefly show its previous
    // item.
    binding.executePendingBindings()
  }
}
