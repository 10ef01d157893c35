package ui.ageattestation

import com.google.gson.annotations.SerializedName

/**
 * One answer of the residency and age attestation step, read from the registration config
 * (residencyAndAgeAttestationItems). isSelected is the row's selection state in the list.
 */
data class AgeOption(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    var isSelected: Boolean = false
) {
    /** Whether the option is chosen ([isSelected]), as the option row's binding reads it. */
    val isChecked: Boolean get() = isSelected
}
