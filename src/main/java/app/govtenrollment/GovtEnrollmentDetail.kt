package app.govtenrollment

import com.google.gson.annotations.SerializedName

/**
 * One answer of the government-funded prescription step, read from the registration config
 * (governmentProgramItems). isSelected is the row's selection state in the list.
 */
data class GovtEnrollmentDetail(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    var isSelected: Boolean = false
)
