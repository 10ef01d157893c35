package logsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.card.CardItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.getParcelableArrayListCompat

/**
 * The dashboard's "Log" sheet: lists what can be logged (symptoms, accident, flare, end flare,
 * infusion, injection, topical) and reports the chosen entry to its [LogSheetListener].
 */
class LogSheetDialogFragment : BottomSheetDialogFragment() {

    interface LogSheetListener {
        fun onLogSheetItemSelected(item: CardItem)
        fun onSheetDismissed(isInteractionHappenedWithDialog: Boolean)
        fun onSheetClosed()
        fun isLogbookVisible(): Boolean
    }

    private var listener: LogSheetListener? = null

    /** True once an entry was chosen or the close button was tapped. */
    private var interacted = false

    fun setListener(listener: LogSheetListener) {
        this.listener = listener
    }

    override fun getTheme(): Int = R.style.ItemsBottomSheetTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.log_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = getParcelableArrayListCompat(arguments, KEY_ITEMS, CardItem::class.java) ?: arrayListOf()
        view.findViewById<RecyclerView>(R.id.rv_log_sheet).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemAdapter(items)
        }
        view.findViewById<ImageView>(R.id.iv_log_sheet_close).setOnClickListener {
            interacted = true
            listener?.onSheetClosed()
            dismiss()
        }
    }

    /** Back press or a tap outside the sheet. */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onSheetDismissed(interacted)
        super.onCancel(dialog)
    }

    private fun onItemClick(item: CardItem) {
        // Disabled entries (e.g. "coming soon" without a target) are not selectable.
        if (item.isDisabled) return
        interacted = true
        listener?.onLogSheetItemSelected(item)
        dismiss()
    }

    private inner class ItemAdapter(private val items: List<CardItem>) :
        RecyclerView.Adapter<ItemAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.tv_log_sheet_title)
            val subtitle: TextView = view.findViewById(R.id.tv_log_sheet_subtitle)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.log_sheet_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            holder.subtitle.text = item.subtitle
            holder.subtitle.visibility = if (item.subtitle.isEmpty()) View.GONE else View.VISIBLE
            holder.itemView.isEnabled = !item.isDisabled
            holder.itemView.alpha = if (item.isDisabled) 0.5f else 1f
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }

    companion object {
        private const val KEY_ITEMS = "logSheetItems"

        fun getInstance(items: ArrayList<CardItem>): LogSheetDialogFragment =
            LogSheetDialogFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(KEY_ITEMS, items) }
            }
    }
}
