/*
 * Shows a list of DosageItem rows in a RecyclerView and picks one of three card layouts for each
 * row from that row's viewType. getItemViewType reads the type, onCreateViewHolder inflates the
 * matching data-binding layout and holder, and onBindViewHolder casts the holder back by the same
 * type to bind the row. setLogbookRows replaces the whole list. The handler from
 * setButtonClickHandler goes only to medication alert cards, at bind time.
 */
package app.progress.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.MedicationCardBindingBase
import app.databinding2.SingleTextBinding
import app.databinding2.BodyTextBindingBase
import com.priveren.lillytogether.R
import com.priveren.vc.ui.dashboard.progress.viewholder.ClickableCardViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.DateCardViewHolder
import com.priveren.vc.ui.dashboard.progress.viewholder.PlainCardViewHolder
import logbook.model.DosageItem

class LogbookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Any viewType other than these two values gets the date card layout.
         */
        private const val VIEW_TYPE_RECORDS_COMPLETE = 7
        private const val VIEW_TYPE_MEDICATION_ALERT = 9
    }

    private var buttonClickHandler: ((Int) -> Unit)? = null
    private var rowDataList: ArrayList<DosageItem> = ArrayList()

    /**
     * The handler may be null, and it is read at bind time, so only rows bound after this call
     * receive the new one.
     */
    fun setButtonClickHandler(buttonUnknownClickHandler: ((Int) -> Unit)?) {
        buttonClickHandler = buttonUnknownClickHandler
    }

    fun setLogbookRows(logbookRowDataList: List<DosageItem>) {
        // Callers must pass an ArrayList; any other List type makes this cast throw
        // ClassCastException. The caller's list is kept by reference, so later changes to it show
        // through the adapter and getRowDataList.
        this.rowDataList = logbookRowDataList as ArrayList<DosageItem>
        // Announces the whole list as changed, so a list of a different size has its added or
        // removed rows laid out.
        notifyDataSetChanged()
    }

    /**
     * An empty list gives zero rows, and no holder is created or bound.
     */
    override fun getItemCount(): Int {
        return rowDataList.size
    }

    override fun getItemViewType(position: Int): Int {
        return rowDataList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The branches here match those in onCreateViewHolder, so each cast meets the holder type
        // built for that viewType. For example, a row with viewType 3 falls to else in both places
        // and gets a DateCardViewHolder.
        when (holder.itemViewType) {
            VIEW_TYPE_RECORDS_COMPLETE -> (holder as PlainCardViewHolder).bind(rowDataList[position])
            VIEW_TYPE_MEDICATION_ALERT -> (holder as ClickableCardViewHolder).bind(rowDataList[position], buttonClickHandler)
            else -> (holder as DateCardViewHolder).bind(rowDataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_RECORDS_COMPLETE -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<SingleTextBinding>(
                    layoutInflater, R.layout.logbook_records_complete, parent, false
                )
                PlainCardViewHolder(binding)
            }

            VIEW_TYPE_MEDICATION_ALERT -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<MedicationCardBindingBase>(
                    layoutInflater, R.layout.logbook_item_medication_alert, parent, false
                )
                ClickableCardViewHolder(binding)
            }

            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = DataBindingUtil.inflate<BodyTextBindingBase>(
                    layoutInflater, R.layout.logbook_year_row, parent, false
                )
                DateCardViewHolder(binding)
            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    fun getRowDataList(): ArrayList<DosageItem> = rowDataList
}
