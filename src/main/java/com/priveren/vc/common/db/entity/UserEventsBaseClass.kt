/*
 * Defines the fields that every user event shares, with their Gson names; subclasses add an id and
 * a typed event value.
 */
package com.priveren.vc.common.db.entity

import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.google.gson.annotations.SerializedName
import java.time.Instant

/**
 * eventTime defaults to the construction moment in epoch milliseconds; isSync is written to JSON
 * as isSynced.
 */
open class UserEventsBaseClass(
    @SerializedName("category")
    var category: UserEventsCategory?,
    @SerializedName("eventType")
    var eventType: UserEventType?,
    @SerializedName("eventTime")
    var eventTime: Long? = Instant.now().toEpochMilli(),
    @SerializedName("lC3Id")
    var lC3Id: String? = null,
    @SerializedName("isSynced")
    var isSync: Boolean? = false,
    @SerializedName("userDeleted")
    var userDeleted: Boolean? = false
)
