/*
 * Labels for static enrollment: a header, a description and the enroll-now button text.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class StaticEnrollmentText(

    @SerializedName("lblHeader")
    val lblHeader: String,

    @SerializedName("lblDescription")
    val lblDescription: String,

    @SerializedName("btnEnrollNow")
    val btnEnrollNow: String

)
