/*
 * Bundles content for three savings card states: enrolled, not enrolled and static enrollment.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class Other(

    @SerializedName("enrolled")
    val enrolled: Enrolled,

    @SerializedName("notEnrolled")
    val notEnrolled: NotEnrolled,

    @SerializedName("staticEnrollment")
    val staticEnrollment: StaticEnrollment

)
