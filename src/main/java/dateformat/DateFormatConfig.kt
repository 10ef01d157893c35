package dateformat

import com.google.gson.annotations.SerializedName

/**
 * Date-range label format from the remote configuration: the pattern of the range start, the text
 * between the two dates and the pattern of the range end.
 */
data class DateFormatConfig(
    @SerializedName("startFormat") val startFormat: String,
    @SerializedName("separator") val separator: String,
    @SerializedName("endFormat") val endFormat: String
)
