/*
 * Pairs a study code event value with the shared user-event fields.
 */
package com.priveren.vc.common.db.entity

import app.events2.StudyCodeEventValue
import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.google.gson.annotations.SerializedName

/**
 * The sync and deletion flags are fixed to false and lC3Id to null, so callers cannot set them
 * through this constructor.
 */
class UserEventsStudyCode(
    var id: Int = 0,
    @SerializedName("eventValue")
    var eventValue: StudyCodeEventValue?,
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
