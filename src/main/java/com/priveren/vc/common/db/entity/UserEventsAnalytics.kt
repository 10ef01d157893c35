/*
 * Pairs an analytics event value with the shared user-event fields.
 */
package com.priveren.vc.common.db.entity

import app.events2.AnalyticsEventValus
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.google.gson.annotations.SerializedName

/**
 * lC3Id is fixed to null and both flags to false; eventTime is always passed on, so a null stays
 * null instead of taking the base default.
 */
class UserEventsAnalytics(
    var id: Int = 0,
    @SerializedName("eventValue")
    var eventValue: AnalyticsEventValus?,
    category: UserEventsCategory?,
    eventType: UserEventType?,
    eventTime: Long?
) : UserEventsBaseClass(
    category = category,
    eventType = eventType,
    eventTime = eventTime,
    lC3Id = null,
    isSync = false,
    userDeleted = false
)
