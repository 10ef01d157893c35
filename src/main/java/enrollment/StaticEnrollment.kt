/*
 * Pairs the static enrollment text with its acknowledgement content.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class StaticEnrollment(

    @SerializedName("text")
    val text: StaticEnrollmentText,

    @SerializedName("acknowledgement")
    val acknowledgement: Acknowledgement

)
