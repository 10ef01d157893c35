package enrollment

import com.google.gson.annotations.SerializedName

/**
 * Root content: a shared text block plus the enrollment variants under "other".
 */
data class SavingsProgram(

    @SerializedName("text")
    val text: ContentBlock,

    @SerializedName("other")
    val other: Other

)
