/*
 * Gson-mapped accident entry: the local key is serialized as localIdentifier, the config id as id,
 * and both timestamps default to construction time.
 */
package com.priveren.vc.common.db.entity

import java.time.Instant
import com.google.gson.annotations.SerializedName

data class AccidentRecord(
    @SerializedName("localIdentifier")
    var id: Int = 0,
    @SerializedName("id")
    var accidentConfigId: String? = null,
    var isActive: Boolean = true,
    var isSynced: Boolean = false,
    var createdTimestamp: Instant = Instant.now(),
    var updatedTimestamp: Instant = Instant.now(),
    var createdTimeZoneOffsetMinutes: Int = 0,
    var updatedTimeZoneOffsetMinutes: Int = 0,
    var accidentValue: String? = null,
    var responseId: String? = null,
    var dateString: String? = null,
    var logBookEntryId: String? = null,
    var isCorrupt: Boolean = false
) {
    /**
     * These four properties sit outside the constructor, so equals, hashCode, copy and toString
     * ignore them.
     */
    var accidentTimeText: String? = null

    var system: String? = null
        private set

    var text: String? = null

    var code: String? = null
        private set
}
