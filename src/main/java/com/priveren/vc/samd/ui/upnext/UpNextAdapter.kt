package com.priveren.vc.samd.ui.upnext

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.samd.enums.UpNextScreen
import ui.binding.AbstractSummaryCardBinding
import ui.binding.DashboardCardBinding
import ui.binding.ItemBaseBinding
import model.DosageRowData
import com.priveren.lillytogether.R

/**
 * Adapter for displaying a list of dosing schedule items in a RecyclerView.
 * This adapter handles three types of items:
 * - Schedule items showing dosing information
 * - Milestone items
 * - Date items showing formatted dates
 *
 * The adapter limits the displayed data on the plan screen.
 * It uses different ViewHolder implementations for each data type to properly bind data to the appropriate UI components.
 */
class UpNextAdapter(private val screenName: String): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by setItems rather than mutated, so the adapter never edits the caller's
     * list.
     */
    private var items: List<DosageRowData> = ArrayList()

    private var selectedEventType: UserEventType? = null

    /**
     * Sets the list of dosing schedule items and the selected event type.
     *
     * @param list The new list of dosing schedule items to display
     * @param selectedEvent The selected event type, if any
     */
    fun setItems(list: List<DosageRowData>, selectedEvent: UserEventType? = null) {
        // The event type must be set along with the list because getItemCount reads both.
        selectedEventType = selectedEvent
        // No notify call is made here; the caller is responsible for refreshing the view after
        // changing items.
        items = list
    }

    /**
     * Determines the number of items to display.
     * On the plan screen, unless an infusion event is selected, limits the display to a maximum of 3 items.
     *
     * @return The count of items to be displayed in the RecyclerView
     */
    override fun getItemCount(): Int {
        // The cap to 3 rows applies only on the plan screen and is lifted when an infusion event
        // is selected; e.g. 5 items show 3 on the plan screen, but all 5 with an infusion
        // selected.
        return if (screenName == UpNextScreen.KEY_PLAN.type && items.isNotEmpty() && items.size > 3 && selectedEventType != UserEventType.KEY_INFUSION) {
            3 // Only show the first 3 items
        } else {
            items.size
        }
    }

    /**
     * Returns the view type based on the type of item at the specified position.
     * This allows the adapter to use different ViewHolder implementations for different types of items.
     *
     * @param position The position of the item in the data set
     * @return An integer representing the view type for the item at the specified position
     */
    override fun getItemViewType(position: Int): Int {
        // The row's type field doubles as the view type, so it must match the values handled in
        // onCreateViewHolder.
        return items[position].type
    }

    /**
     * Creates and returns the appropriate ViewHolder based on the view type.
     * View type 0 is a schedule item, 2 a milestone, any other a date.
     *
     * @param parent The ViewGroup into which the new View will be added
     * @param viewType The view type of the new View
     * @return A ViewHolder of the appropriate type
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Type 1 and any unknown type fall through to the date layout.
        return when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ItemBaseBinding>(inflater, R.layout.item_up_next_month, parent, false)
                ScheduleViewHolder(binding)
            }

            2 -> {
                val binding = DataBindingUtil.inflate<AbstractSummaryCardBinding>(
                    inflater, R.layout.item_up_next_milestone,
                    parent,
                    false
                )
                MilestoneViewHolder(binding)
            }

            else -> {
                val binding =
                    DataBindingUtil.inflate<DashboardCardBinding>(inflater, R.layout.item_up_next, parent, false)
                DateViewHolder(binding)
            }
        }
    }

    /**
     * Binds data to the appropriate ViewHolder based on the view type.
     *
     * @param holder The ViewHolder to bind data to
     * @param position The position of the item in the data set
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull guards against a position past the list end, in which case nothing is bound.
        val item = items.getOrNull(position)
        // Dispatch uses the holder's view type, so each cast matches the holder created for that
        // type.
        when (holder.itemViewType) {
            0 -> {
                if (item != null) {
                    (holder as ScheduleViewHolder).bind(item, position)
                }
            }

            2 -> {
                if (item != null) {
                    (holder as MilestoneViewHolder)
                        .bind(item)
                }
            }

            else -> {
                if (item != null) {
                    (holder as DateViewHolder).bind(item)
                }
            }
        }
    }

    companion object
}
