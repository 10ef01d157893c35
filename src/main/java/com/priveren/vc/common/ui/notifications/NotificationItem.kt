package com.priveren.vc.common.ui.notifications

import k7.c_2

/**
 * Only the enabled flag is non-null and mutable, so a toggle can change it in place.
 */
data class NotificationItem(
    @field:c_2("id") val id: String?,
    @field:c_2("lblTitle") val title: String?,
    @field:c_2("lblDescription") val description: String?,
    @field:c_2("showToggle") val showToggle: Boolean?,
    @field:c_2("isNotificationEnabled") var isNotificationEnabled: Boolean,
)
