/*
 * Holds one home notification card, mapping the JSON keys lblTitle and lblBody onto header and
 * body.
 */
package com.priveren.vc.ui.dashboard.home

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a key missing from the JSON leaves that property null.
 */
data class HomeNotificationCardData(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("lblTitle") val cardHeader: String? = null,
    @field:SerializedName("lblBody") val cardBody: String? = null
)
