/*
 * Holds two required strings, futureLimit and interval, that Gson reads from JSON.
 */
package app.events2

import com.google.gson.annotations.SerializedName

data class DateRangeSetup(
    @SerializedName("futureLimit")
    val futureLimit: String,
    @SerializedName("interval")
    val interval: String
)
