/*
 * Fills one list item with an article's title and list position, logging the article id on every
 * bind.
 */
package instructions

import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import ui.binding.ListItemBinding

class ArticleViewHolder(private val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(article: InstructionArticleModel, position: Int) {
        Logger.log(article.id)
        binding.apply {
            setText(article.title)
            setCount(position)
        }
    }
}
