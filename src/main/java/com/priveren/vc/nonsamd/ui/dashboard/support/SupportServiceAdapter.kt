/*
 * Shows a fixed list of SupportServiceDetail items in a RecyclerView, inflating every row from the
 * injectable support-service layout through data binding. Each holder sets its item as the
 * layout's viewModel variable, so the row reads its values straight from the item.
 */
package com.priveren.vc.nonsamd.ui.dashboard.support

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.priveren.vc.nonsamd.ui.onboarding.supportservices.SupportServiceDetail
import com.priveren.lillytogether.BR
import com.priveren.lillytogether.R
import app.databinding.SupportServicesBaseBinding

class SupportServiceAdapter(private val items: List<SupportServiceDetail>) :
	RecyclerView.Adapter<SupportServiceAdapter.ViewHolder>() {

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bind(items[position])

	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
		// attachToParent is false because RecyclerView adds the row itself; attaching here would
		// make that later add fail, since the view would already have a parent.
		val binding = DataBindingUtil.inflate<SupportServicesBaseBinding>(layoutInflater, getLayoutId(), parent, false)
		return ViewHolder(binding)
	}

	override fun getItemCount(): Int = items.size

	/**
	 * One layout serves every row; the viewType argument is not consulted.
	 */
	fun getLayoutId(): Int = R.layout.list_item_support_service_injectable

	inner class ViewHolder(private val binding: SupportServicesBaseBinding) :
		RecyclerView.ViewHolder(binding.root) {

		// Binds the support service item to the view
		fun bind(item: SupportServiceDetail) {
			// setVariable returns false and leaves the row unbound if the layout declares no
			// viewModel variable.
			binding.setVariable(BR.viewModel, item)
		}
	}
}
