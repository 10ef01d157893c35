/*
 * Holds infusion reminder settings parsed by Gson and flattens them into a string map of event
 * parameters.
 */
package app.events2

import com.google.gson.annotations.SerializedName
import com.priveren.vc.common.extensions.DateUtils

data class InfusionEventValue(
    @SerializedName("indication") var indication: String? = null,
    @SerializedName("reminderTime") val reminderTime: String? = null,
    @SerializedName("remindMeDayOf") val remindMeDayOf: Boolean? = false,
    @SerializedName("remindMeDayBefore") val remindMeDayBefore: Boolean? = false,
    @SerializedName("eventDate") val eventDate: Long? = DateUtils.todayNoonMillis(),
) {

    /**
     * Each non-null field becomes one entry, so absent values leave their key out of the map.
     * Booleans become "true" or "false"; with the constructor defaults, both reminder flags appear
     * as "false".
     */
    fun toMap(): Map<String, String> {
        val result = hashMapOf<String, String>()

        indication?.let {
            result["indication"] = it
        }

        reminderTime?.let {
            result["reminderTime"] = it
        }

        remindMeDayOf?.let {
            result["remindMeDayOf"] = it.toString()
        }

        remindMeDayBefore?.let {
            result["remindMeDayBefore"] = it.toString()
        }

        // The Long is converted by DateUtils.toInstant and written in the same UTC millisecond
        // pattern that DosageScheduleEventValue uses.
        eventDate?.let {
            result["eventDate"] = DateUtils.formatUtc(DateUtils.toInstant(it), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }

        return result
    }
}
