package firsttimemodel

import com.google.gson.annotations.SerializedName

/**
 * Title and description of a set-up-plan confirmation screen, parsed from the product configuration.
 */
data class ConfirmationText(
    @SerializedName("title") val title: String? = null,
    @SerializedName("body") val description: String? = null
)
