/*
 * Shows a list of VideoAndArticle items in a RecyclerView, with one row layout and one holder
 * class for the whole list, chosen by the screen string given at construction. onCreateViewHolder
 * and onBindViewHolder both switch on that same string, so each bind casts to the holder class
 * that create built for it. setArticles replaces the list that both getItemCount and binding read,
 * and the list starts empty, so no rows show until it is called.
 */
package com.priveren.vc.ui.dashboard.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.content.VideoAndArticle
import app.databinding.DisposalCardBinding
import com.priveren.lillytogether.R
import com.priveren.vc.nonsamd.ui.dashboard.support.SupportConfigurator
import com.priveren.vc.nonsamd.ui.dashboard.support.sharpsdisposal.SharpsDisposalItemViewHolder
import com.priveren.vc.samd.ui.dashboard.watchinstructionvideo.InstructionVideoViewHolder
import positions.PositionCallback
import ui.binding.CardBindingBase

class SupportArticleAdapter(
    context: Context,
    private val resourceClickListener: PositionCallback,
    private val calledFromScreen: String,
    private var supportConfigurator: SupportConfigurator?,
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater = LayoutInflater.from(context)
    private var articles = emptyList<VideoAndArticle>()

    override fun getItemCount(): Int = articles.size
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Casts the holder to the class onCreateViewHolder made for the same screen string, and
        // any string other than todayScreen binds as a sharps-disposal row, so the two switches
        // must stay in step or the cast throws ClassCastException.
        when (calledFromScreen) {
            "supportScreen" -> {
                (holder as SharpsDisposalItemViewHolder).bind(articles[position])
            }
            "todayScreen" -> {
                (holder as InstructionVideoViewHolder).bind(articles[position])
            }
            else -> {
                (holder as SharpsDisposalItemViewHolder).bind(articles[position])
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         // viewType is ignored, so every row in one adapter gets the same layout; only the
         // supportScreen and fallback holders receive supportConfigurator, which may be null.
         return when (calledFromScreen) {
            "supportScreen" -> {
                 val binding: DisposalCardBinding = DataBindingUtil.inflate(inflater, R.layout.layout_article_row, parent, false)
                 SharpsDisposalItemViewHolder(binding, resourceClickListener,supportConfigurator)
            }
            "todayScreen" -> {
                val binding: CardBindingBase = DataBindingUtil.inflate(inflater, R.layout.layout_article_row_today_screen, parent, false)
                InstructionVideoViewHolder(binding, resourceClickListener)
            }
            else -> {
                val binding: DisposalCardBinding = DataBindingUtil.inflate(inflater, R.layout.layout_article_row, parent, false)
                SharpsDisposalItemViewHolder(binding, resourceClickListener,supportConfigurator)
            }
        }
    }





    fun setArticles(resources: List<VideoAndArticle>) {
        this.articles = resources
        // Announces the whole list as changed, so a list of a different size has its added or
        // removed rows laid out.
        notifyDataSetChanged()
    }
}
