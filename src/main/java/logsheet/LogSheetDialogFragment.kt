/*
 * Bottom sheet that lists the CardItem entries in its arguments and reports the outcome to a
 * listener. A tap on an enabled entry reports it and dismisses the sheet, and the close icon
 * reports a close and dismisses. A cancel reports whether the user dragged the sheet first. The
 * items sit in the arguments, so the list survives recreation; the listener does not, and onAttach
 * looks it up again.
 */
package logsheet

import android.content.Context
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.priveren.lillytogether.R
import com.priveren.vc.common.extensions.getParcelableArrayListCompat
import com.priveren.vc.common.manager.ImageAssetManager

/**
 * The dashboard's "Log" sheet: lists what can be logged (symptoms, accident, flare, end flare,
 * infusion, injection, topical), each with its configured icon, and reports the chosen entry to
 * its [LogSheetListener]. A sheet recreated by the system reports to the screen it is shown on
 * (the parent fragment or activity that implements the listener).
 */
class LogSheetDialogFragment : BottomSheetDialogFragment() {

    interface LogSheetListener {
        fun onLogSheetItemSelected(item: CardItem)
        fun onSheetDismissed(isInteractionHappenedWithDialog: Boolean)
        fun onSheetClosed()
        fun isLogbookVisible(): Boolean
    }

    /**
     * Held only in memory, so it is null after recreation until onAttach finds the parent fragment
     * or, failing that, the activity.
     */
    private var listener: LogSheetListener? = null

    /** True once the user dragged the sheet, so that a swipe-down is told from back or a tap outside. */
    private var interacted = false

    fun setListener(listener: LogSheetListener) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener given through setListener before attach wins and the host is only a fallback;
        // with neither, callbacks go nowhere.
        if (listener == null) {
            listener = parentFragment as? LogSheetListener ?: context as? LogSheetListener
        }
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Once true, the flag stays true for this sheet; no later state change resets it.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) interacted = true
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
    }

    override fun getTheme(): Int = R.style.ItemsBottomSheetTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.log_sheet_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no list is stored the sheet shows an empty list.
        val items = getParcelableArrayListCompat(arguments, KEY_ITEMS, CardItem::class.java) ?: arrayListOf()
        view.findViewById<RecyclerView>(R.id.rv_log_sheet).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ItemAdapter(items)
        }
        view.findViewById<ImageView>(R.id.iv_log_sheet_close).setOnClickListener {
            // Dismissing directly does not go through onCancel, so the close icon reports only
            // onSheetClosed and never onSheetDismissed.
            listener?.onSheetClosed()
            dismiss()
        }
    }

    /** Back press, a tap outside the sheet or a swipe down. */
    override fun onCancel(dialog: DialogInterface) {
        // Reported before the base cancel handling runs; the value tells a drag apart from a back
        // press or a tap outside.
        listener?.onSheetDismissed(interacted)
        super.onCancel(dialog)
    }

    private fun onItemClick(item: CardItem) {
        // Disabled entries (e.g. "coming soon" without a target) are not selectable.
        if (item.isDisabled) return
        listener?.onLogSheetItemSelected(item)
        // The listener hears the choice before the sheet is dismissed.
        dismiss()
    }

    private inner class ItemAdapter(private val items: List<CardItem>) :
        RecyclerView.Adapter<ItemAdapter.Holder>() {

        /**
         * Created together with the adapter in onViewCreated, when the fragment is attached, so
         * requireContext has a context to return.
         */
        private val images = ImageAssetManager(requireContext())

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById(R.id.iv_log_sheet_icon)
            val title: TextView = view.findViewById(R.id.tv_log_sheet_title)
            val subtitle: TextView = view.findViewById(R.id.tv_log_sheet_subtitle)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.log_sheet_item, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.icon.setImageDrawable(images.getDrawable(item.image.lightIcon))
            holder.title.text = item.title
            holder.subtitle.text = item.subtitle
            // An empty subtitle collapses its row so the title has no blank line under it.
            holder.subtitle.visibility = if (item.subtitle.isEmpty()) View.GONE else View.VISIBLE
            holder.itemView.isEnabled = !item.isDisabled
            // Disabled rows are drawn at half opacity and disabled; onItemClick also checks
            // isDisabled before reporting.
            holder.itemView.alpha = if (item.isDisabled) 0.5f else 1f
            // The click listener is replaced on every bind, so a recycled holder reports the item
            // now bound to it.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }
    }

    companion object {
        private const val KEY_ITEMS = "logSheetItems"

        /**
         * Stores the list in the arguments bundle under KEY_ITEMS, where onViewCreated reads it
         * back; call setListener on the returned sheet to pick a listener other than the host.
         */
        fun getInstance(items: ArrayList<CardItem>): LogSheetDialogFragment =
            LogSheetDialogFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList(KEY_ITEMS, items) }
            }
    }
}
