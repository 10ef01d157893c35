/*
 * Switch-phase user event: adds an id and a Gson-mapped eventValue, and forwards every other field
 * to UserEventsBaseClass.
 */
package com.priveren.vc.common.db.entity

import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import com.google.gson.annotations.SerializedName

class SwitchPhaseUserEvents(
    var id: Int = 0,

    @SerializedName("eventValue")
    var eventValue: SwitchPhaseEventValue? = null,

    lC3Id: String? = null,
    isSync: Boolean? = false,
    userDeleted: Boolean? = false,
    category: UserEventsCategory?,
    eventType: UserEventType?,
    eventTime: Long?
) : UserEventsBaseClass(category, eventType, eventTime, lC3Id, isSync, userDeleted)
