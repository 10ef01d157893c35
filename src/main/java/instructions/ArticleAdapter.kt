/*
 * Shows a fixed list of instruction articles, one inflated list item per entry, and passes the
 * tapped article to onClick.
 */
package instructions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ListItemBinding

class ArticleAdapter(private val list: List<InstructionArticleModel>, private val onClick: (InstructionArticleModel) -> Unit) : RecyclerView.Adapter<ArticleViewHolder>() {
    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) = holder.bind(list[position], position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
        val binding = ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Looks up the article at click time from the card's tag, so the tag must hold that card's
        // Int position or the cast fails.
        binding.card.setOnClickListener { view ->
            val position = view.tag as Int
            val downloadArticle = list[position]
            onClick(downloadArticle)
        }
        return ArticleViewHolder(binding)
    }

    override fun getItemCount() = list.size
}
