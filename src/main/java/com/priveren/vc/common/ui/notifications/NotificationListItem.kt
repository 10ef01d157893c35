package com.priveren.vc.common.ui.notifications

import generic.holder.ValueHolder
import app.layouts.LayoutIds

/**
 * getCode gives the layout id used to render this item in a list.
 */
class NotificationListItem(private var notificationItem: NotificationItem) : ValueHolder<NotificationItem> {
    override val code: Int get() = LayoutIds.notificationItem
    override val value: NotificationItem get() = notificationItem
}
