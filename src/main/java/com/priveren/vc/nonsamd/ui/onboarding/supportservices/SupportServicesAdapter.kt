/*
 * Shows support services as data-bound rows and tracks which ids are selected. Each row gets its
 * service and the shared selection listener as binding variables. updateSelection changes the
 * services' isSelected flags in place, keeps selectedIds in step and refreshes the rows it
 * changes.
 */
package com.priveren.vc.nonsamd.ui.onboarding.supportservices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SupportServicesBinding
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R

class SupportServicesAdapter (private val listener: SupportServiceSelectionListener) :
    RecyclerView.Adapter<SupportServicesAdapter.SupportServiceViewHolder>() {
    fun layoutId(): Int = R.layout.list_item_service
    /**
     * A null list shows no rows, and assigning a new list does not by itself notify the adapter.
     */
    var services: List<SupportServiceDetail>? = arrayListOf()
    var selectedIds: ArrayList<String> = arrayListOf()
    interface SupportServiceSelectionListener {
        fun onServiceSelected(selectedId: String)
    }

    override fun onBindViewHolder(holder: SupportServiceViewHolder, position: Int) {
        val params = services?.get(position)
        params?.let {
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportServiceViewHolder {
        val binding: SupportServicesBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId(), parent, false)
        return SupportServiceViewHolder(binding)
    }

    /**
     * With selectedId, toggles that one service: for ids a, b and c, passing "b" selects b and
     * adds "b", and passing it again deselects b and removes it. With listOfIds, it only marks
     * matches as selected and never clears others, and selectedIds becomes the passed list itself.
     * Both arguments may be given in one call, and the single id is handled first.
     */
    fun updateSelection(selectedId: String?=null,  listOfIds: ArrayList<String>?=null){
        selectedId?.let {
            val index = services?.indexOfFirst {
                it.id == selectedId
            } ?: -1

            val service = services?.getOrNull(index)
            service?.apply {
                isSelected = isSelected.not()
                if(isSelected) {
                    selectedIds.add(id)
                }else{
                    selectedIds.remove(id)
                }
            }
            notifyItemChanged(index)
        }
        listOfIds?.let {
            for(i in 0 until it.size){
                val index = services?.indexOfFirst { service -> service.id == it[i]} ?: -1
                services?.getOrNull(index)?.isSelected = true
                selectedIds = listOfIds
                // Refreshes the row of the matched service, if any.
                if (index >= 0) notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount(): Int {
        return services?.size ?: 0
    }

    inner class SupportServiceViewHolder(private val binding: SupportServicesBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(supportService: SupportServiceDetail) {
            // The layout receives the adapter's listener alongside the service, as its
            // supportServiceListener variable.
            binding.setVariable(BR.supportService, supportService)
            binding.setVariable(BR.supportServiceListener, listener)
            // Applies the new values at once, before the row is measured, instead of waiting for
            // the next frame.
            binding.executePendingBindings()
        }
    }
}
