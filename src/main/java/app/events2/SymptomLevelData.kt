/*
 * Holds one symptom level entry: an id, a value of any type and three required, mutable display
 * strings.
 */
package app.events2

import com.google.gson.annotations.SerializedName

data class SymptomLevelData(
    @SerializedName("id")
    var id: String,

    @SerializedName("value")
    var value: Any,

    @SerializedName("logDisplay")
    var logDisplay: String,

    @SerializedName("graphDisplay")
    var graphDisplay: String,

    @SerializedName("logbookDisplay")
    var logbookDisplay: String,
)
