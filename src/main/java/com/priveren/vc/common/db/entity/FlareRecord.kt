/*
 * Holds one flare entry for Gson, pairing the start, end and update instants each with a time-zone
 * offset in minutes.
 */
package com.priveren.vc.common.db.entity

import java.time.Instant
import com.google.gson.annotations.SerializedName

/**
 * Gson swaps the names: the JSON key localIdentifier fills id, while the JSON key id fills
 * flareConfigId.
 */
data class FlareRecord(
    @SerializedName("localIdentifier")
    var id: Int = 0,
    @SerializedName("id")
    val flareConfigId: String,
    var isActive: Boolean = true,
    var isSynced: Boolean = false,
    var startTimestamp: Instant? = null,
    var endTimestamp: Instant? = null,
    var updatedTimestamp: Instant = Instant.now(),
    var startTimeZoneOffsetMinutes: Int = 0,
    var endTimeZoneOffsetMinutes: Int = 0,
    var updatedTimeZoneOffsetMinutes: Int = 0,
    var value: String? = null,
    var responseId: String? = null,
    var startDateString: String? = null,
    var endDateString: String? = null,
    var logBookEntryId: String? = null,
    var isCorrupt: Boolean = false
) {

    /**
     * These are declared outside the constructor, so equals, hashCode, copy and toString ignore
     * these text fields.
     */
    var flareDateText: String? = null

    var flareDescriptionText: String? = null

    var flareSubtitleText: String? = null
}
