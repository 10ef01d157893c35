/*
 * Wraps a NotificationItem as a ValueHolder, giving the list_item_notification layout resource as
 * its code and the item as its value.
 */
package com.priveren.vc.common.ui.notifications

import generic.holder.ValueHolder
import com.priveren.lillytogether.R

class NotificationListItem(private var notificationItem: NotificationItem) : ValueHolder<NotificationItem> {
    override val code: Int get() = R.layout.list_item_notification
    override val value: NotificationItem get() = notificationItem
}
