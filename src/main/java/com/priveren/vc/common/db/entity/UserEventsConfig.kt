package com.priveren.vc.common.db.entity

import k7.c_2

/**
 * Both fields are nullable strings with no defaults.
 */
class UserEventsConfig(
    @c_2("id")
    var id: String?,
    @c_2("event")
    var event: String?,
)
