package enrollment

import k7.SerializedName

/**
 * Static enrollment labels together with its acknowledgement content.
 */
data class StaticEnrollment(

    @SerializedName("text")
    val text: StaticEnrollmentText,

    @SerializedName("acknowledgement")
    val acknowledgement: Acknowledgement

)
