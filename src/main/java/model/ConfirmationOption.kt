package model

import com.google.gson.annotations.SerializedName

/**
 * One selectable option of a set-up-plan confirmation list, parsed from the product configuration.
 * isSelected is set by the screens as the user picks an option.
 */
data class ConfirmationOption(
    @SerializedName("id") val id: String? = null,
    @SerializedName("lblTitle") val label: String? = null,
    var isSelected: Boolean = false
)
