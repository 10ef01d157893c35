/*
 * Binds a list of wrapped notification items to data-bound rows, where each wrapper's code is used
 * as the row's layout resource. Binding sets the item and the toggle listener on the layout. It
 * then shows the description as rich text with the support number filled in. Tapping an openSMS
 * link in that text reports the click and dials the number. updateItem refreshes every row whose
 * id matches the given item.
 */
package com.priveren.vc.common.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.NotificationItemBinding
import com.priveren.lillytogether.BR
import com.priveren.vc.common.base.BaseUtilityProvider
import com.priveren.vc.common.extensions.dialPhone
import com.priveren.vc.common.extensions.replaceSmsSupportPhoneNumber
import com.priveren.vc.common.extensions.setRichText
import generic.holder.ValueHolder

class NotificationAdapter(
    private val dataSet: ArrayList<ValueHolder<NotificationItem>>,
    private val onSwitchToggleListener: OnSwitchToggleListener,
    private val onLinkClickListener: OnLinkClickListener,
    @ColorInt private val linkTextColor: Int,
    private val supportPhoneNumber: String,
    private val baseUtilityProvider: BaseUtilityProvider
) :
    RecyclerView.Adapter<NotificationAdapter.NotificationItemHolder>() {

    class NotificationItemHolder(
        private val binder: NotificationItemBinding,
        @ColorInt private val linkTextColor: Int
    ) :
        RecyclerView.ViewHolder(binder.root) {

        fun bindItems(
            data: ValueHolder<NotificationItem>,
            onSwitchToggleListener: OnSwitchToggleListener,
            onLinkClickListener: OnLinkClickListener,
            supportPhoneNumber: String,
            baseUtilityProvider: BaseUtilityProvider,
        ) {
            binder.setVariable(BR.notification, data)
            binder.setVariable(BR.listener, onSwitchToggleListener)
            binder.executePendingBindings()
            // Rich text is set after executePendingBindings, so it lands after the binding pass
            // has run. When the item or its description is null, the message view keeps whatever
            // the layout binding gave it.
            data.value?.description?.let {
                it.replaceSmsSupportPhoneNumber(supportPhoneNumber).let { itValue ->
                    binder.messageView.setRichText(itValue, baseUtilityProvider, { tag, _ ->
                        if (tag == "openSMS") {
                            onLinkClickListener.onLinkClick()
                            itemView.context.dialPhone(supportPhoneNumber)
                        }
                    })
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationItemHolder {
        // viewType is the item's code from getItemViewType and is passed straight to inflate as
        // the layout resource. Each code must therefore be a layout whose binding class is
        // NotificationItemBinding.
        val binder: NotificationItemBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        return NotificationItemHolder(binder, linkTextColor)
    }

    fun updateItem(updatedNotificationItem: NotificationItem) {
        for (index in dataSet.indices) {
            if ((updatedNotificationItem.id == dataSet[index].value?.id)) {
                break
            }
        }
        // Every matching position gets a change notice, so duplicate ids refresh several rows. The
        // payload is never read: this adapter's onBindViewHolder rebinds from dataSet, so the list
        // must already hold the new state.
        for (positionToUpdate in 0 until itemCount) {
            if (updatedNotificationItem.id == dataSet[positionToUpdate].value?.id) {
                notifyItemChanged(positionToUpdate, updatedNotificationItem)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun getItemViewType(position: Int): Int {
        // The code returned here becomes the viewType handed to onCreateViewHolder.
        return dataSet[position].code
    }

    override fun onBindViewHolder(holder: NotificationItemHolder, position: Int) {
        holder.bindItems(dataSet[position], onSwitchToggleListener, onLinkClickListener, supportPhoneNumber, baseUtilityProvider)
    }

    interface OnSwitchToggleListener {
        fun onSwitchToggle(data: NotificationItem)
    }

    interface OnLinkClickListener {
        fun onLinkClick()
    }
}
