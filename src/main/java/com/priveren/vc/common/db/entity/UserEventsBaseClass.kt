package com.priveren.vc.common.db.entity

import com.priveren.vc.common.enums.UserEventType
import com.priveren.vc.common.enums.UserEventsCategory
import k7.c_2
import java.time.Instant

/**
 * eventTime defaults to the epoch milliseconds at construction, but subclasses always pass it
 * explicitly, so that default is skipped.
 */
open class UserEventsBaseClass(
    @c_2("category")
    var category: UserEventsCategory?,
    @c_2("eventType")
    var eventType: UserEventType?,
    @c_2("eventTime")
    var eventTime: Long? = Instant.now().toEpochMilli(),
    @c_2("lC3Id")
    var lC3Id: String? = null,
    @c_2("isSynced")
    var isSync: Boolean? = false,
    @c_2("userDeleted")
    var userDeleted: Boolean? = false
)
