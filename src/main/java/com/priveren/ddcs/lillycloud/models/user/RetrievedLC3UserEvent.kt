/*
 * Describes one user event read back from the service. Moshi maps the JSON key eventValue onto
 * eventValues. Every property is nullable and starts as null, except the two user flags, which
 * start as false. Equality is written by hand, and the event values are compared through a helper.
 */
package com.priveren.ddcs.lillycloud.models.user

import com.priveren.ddcs.lillycloud.Utils
import com.squareup.moshi.Json
import java.time.Instant

/**
 * A missing field in the JSON leaves that property at its default.
 */
data class RetrievedLC3UserEvent(
    var appInstanceId : String? = null,
    var appName : String? = null,
    var category : String? = null,
    var createdAt : Instant? = null,
    var eventTime : Instant? = null,
    var eventType : String? = null,
    @Json(name = "eventValue")
    var eventValues : Map<String, String>? = null,
    var id : String? = null,
    var personId : String? = null,
    var userDeleted : Boolean? = false,
    var userModified : Boolean? = false
) {

    // eventValues are compared with Utils.nullMapCompare instead of plain map equality
    override fun equals(other: Any?): Boolean {
        // Each of the eleven properties must match. The flags compare as nullable Booleans, so
        // null does not equal false.
        return other is RetrievedLC3UserEvent &&
                appInstanceId == other.appInstanceId &&
                appName == other.appName &&
                category == other.category &&
                createdAt == other.createdAt &&
                eventTime == other.eventTime &&
                eventType == other.eventType &&
                Utils.nullMapCompare(eventValues, other.eventValues) &&
                id == other.id &&
                personId == other.personId &&
                userDeleted == other.userDeleted &&
                userModified == other.userModified
    }
}
