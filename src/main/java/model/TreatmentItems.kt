package model

import com.google.gson.annotations.SerializedName

/**
 * One option of the treatment screen, parsed from the account module's
 * "component.treatment.component.other.treatmentItems" list. `type` (and `id`) hold the option key
 * ("logging", "symptom_baseline"); the screen fills contentDescription and baselineStatus itself.
 */
data class TreatmentItems(
    @SerializedName("id") val id: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("iconDescription") val iconDescription: String? = null,
    var contentDescription: String? = null,
    var baselineStatus: String? = null,
)
