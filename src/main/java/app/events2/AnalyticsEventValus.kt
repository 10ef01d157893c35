/*
 * Holds an optional registrationSource string that Gson maps from JSON.
 */
package app.events2

import com.google.gson.annotations.SerializedName

data class AnalyticsEventValus(
    @SerializedName("registrationSource")
    var registrationSource: String? = null
)
