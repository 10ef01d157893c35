/*
 * Holds an event configuration entry as two nullable strings for Gson.
 */
package com.priveren.vc.common.db.entity

import com.google.gson.annotations.SerializedName

class UserEventsConfig(
    @SerializedName("id")
    var id: String?,
    @SerializedName("event")
    var event: String?,
)
