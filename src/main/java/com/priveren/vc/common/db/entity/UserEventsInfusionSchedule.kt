/*
 * Pairs an infusion event value with the shared user-event fields, letting the caller set every
 * one of them.
 */
package com.priveren.vc.common.db.entity

import app.events2.InfusionEventValue
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.google.gson.annotations.SerializedName

/**
 * Both flags default to false and lC3Id to null; an explicit null eventTime overrides the base
 * time default.
 */
class UserEventsInfusionSchedule(
    var id: Int = 0,
    @SerializedName("eventValue")
    var eventValue: InfusionEventValue?,
    lC3Id: String? = null,
    isSync: Boolean? = false,
    userDeleted: Boolean? = false,
    category: UserEventsCategory?,
    eventType: UserEventType?,
    eventTime: Long?
) : UserEventsBaseClass(
    category = category,
    eventType = eventType,
    eventTime = eventTime,
    lC3Id = lC3Id,
    isSync = isSync,
    userDeleted = userDeleted
)
