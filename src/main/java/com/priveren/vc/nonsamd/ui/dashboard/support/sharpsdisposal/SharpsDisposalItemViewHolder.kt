/*
 * Binds one sharps disposal resource to a data-binding card in a RecyclerView, rewriting the
 * item's title before handing the item, the shared click callback and the holder's position to the
 * layout.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal

import androidx.recyclerview.widget.RecyclerView
import app.content.VideoAndArticle
import app.databinding.DisposalCardBinding
import com.priveren.vc.common.extensions.replaceRegisteredMark
import com.priveren.vc.common.extensions.replaceTrademark
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportConfigurator
import com.priveren.lillytogether.BR
import positions.PositionCallback

/**
 * ViewHolder for a sharps disposal resource card
 */
class SharpsDisposalItemViewHolder(
    private val binding: DisposalCardBinding,
    private val onResourceClickListener: PositionCallback,
    private var supportConfigurator: SupportConfigurator?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: VideoAndArticle?) {
        if (item != null) {
            // Mutates the item itself, so the rewritten title stays on the object the adapter
            // holds and is rewritten again on every later bind.
            item.title = item.title.toString().replaceRegisteredMark(supportConfigurator?.getEmailAddress().toString()).replaceTrademark(supportConfigurator?.getPatientIdentifier().toString())
        }
        binding.setVariable(BR.item, item)
        binding.setVariable(BR.clickListener, onResourceClickListener)
        binding.setVariable(BR.position, adapterPosition)
        // Forces the bindings to apply now rather than on the next frame, so a recycled card never
        // briefly shows the previous item.
        binding.executePendingBindings()
    }
}
