/*
 * Gson-mapped event payload with an optional indication and epoch date, flattened by toEventValues
 * into a string map.
 */
package com.priveren.vc.common.db.entity

import com.priveren.vc.common.extensions.DateUtils
import com.google.gson.annotations.SerializedName

data class SwitchPhaseEventValue(

    @SerializedName("indication")
    var indication: String? = null,

    @SerializedName("eventDate")
    var eventDate: Long? = null
) {
    fun toEventValues(): Map<String, String> {
        val values = HashMap<String, String>()
        // A null field adds no key, so when both are null the result is an empty map.
        indication?.let { values["indication"] = it }
        eventDate?.let { eventDate ->
            val epochDate = DateUtils.toInstantOrNow(eventDate)
            // Milliseconds are kept, and Z is a quoted literal rather than a computed zone offset.
            val dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
            values["eventDate"] = DateUtils.formatUtc(epochDate, dateFormat)
        }
        return values
    }
}
