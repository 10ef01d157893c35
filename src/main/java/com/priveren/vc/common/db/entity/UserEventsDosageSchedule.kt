/*
 * Pairs a dosage schedule event value with the shared user-event fields.
 */
package com.priveren.vc.common.db.entity

import app.events2.DosageScheduleEventValue
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.google.gson.annotations.SerializedName

/**
 * Unlike the other event types, isSync defaults to null, not false; userDeleted is not forwarded,
 * so it takes the base default of false.
 */
class UserEventsDosageSchedule(
    var id: Int = 0,
    @SerializedName("eventValue")
    var eventValue: DosageScheduleEventValue?,
    lC3Id: String? = null,
    isSync: Boolean? = null,
    category: UserEventsCategory?,
    eventType: UserEventType?,
    eventTime: Long?
) : UserEventsBaseClass(
    category = category,
    eventType = eventType,
    eventTime = eventTime,
    lC3Id = lC3Id,
    isSync = isSync
)
