/*
 * Holds one notification setting as Gson reads it from JSON, with the JSON keys mapped onto Kotlin
 * property names.
 */
package com.priveren.vc.common.ui.notifications

import com.google.gson.annotations.SerializedName

data class NotificationItem(
    @field:SerializedName("id") val id: String?,
    @field:SerializedName("lblTitle") val title: String?,
    @field:SerializedName("lblDescription") val description: String?,
    @field:SerializedName("showToggle") val showToggle: Boolean?,
    @field:SerializedName("isNotificationEnabled") var isNotificationEnabled: Boolean,
)
