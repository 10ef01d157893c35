/*
 * Holds a user event that Moshi reads and writes with eventValues under the JSON name eventValue;
 * equals compares the map through Utils.nullMapCompare.
 */
package com.priveren.ddcs.lillycloud.models.user

import com.priveren.ddcs.lillycloud.Utils
import com.squareup.moshi.Json
import java.time.Instant

data class LC3UserEvent(
    var category: String? = null,
    @Json(name = "eventValue")
    var eventValues: Map<String, String>? = null,
    var eventTime: Instant? = null,
    var eventType: String? = null,
    var userDeleted: Boolean? = null,
    var userModified: Boolean? = null,
    var id: String? = null
) {
    override fun equals(other: Any?): Boolean {
        // The map is compared with Utils.nullMapCompare rather than ==, while every other field
        // uses Kotlin's null-aware equality.
        return other is LC3UserEvent &&
            category == other.category &&
            Utils.nullMapCompare(eventValues, other.eventValues) &&
            eventTime == other.eventTime &&
            eventType == other.eventType &&
            userDeleted == other.userDeleted &&
            userModified == other.userModified &&
            id == other.id
    }

    /**
     * Fields are folded left to right with multiplier 31 and null as 0; for example, with only
     * category "a" set, the result is 97 × 31^6.
     */
    override fun hashCode() =
        ((((((category?.hashCode() ?: 0) * 31 + (eventValues?.hashCode() ?: 0)) * 31 +
            (eventTime?.hashCode() ?: 0)) * 31 +
            (eventType?.hashCode() ?: 0)) * 31 +
            (userDeleted?.hashCode() ?: 0)) * 31 +
            (userModified?.hashCode() ?: 0)) * 31 +
            (id?.hashCode() ?: 0)

}
