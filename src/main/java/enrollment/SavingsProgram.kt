package enrollment

import k7.SerializedName

/**
 * Root content: a shared text block plus the enrollment variants under "other".
 */
data class SavingsProgram(

    @SerializedName("text")
    val text: ContentBlock,

    @SerializedName("other")
    val other: Other

)
