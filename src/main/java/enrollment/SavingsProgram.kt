package enrollment

import com.google.gson.annotations.SerializedName

/**
 * Root content: a shared text block plus the enrollment variants under "other".
 */
data class SavingsProgram(

    @SerializedName("text")
    val text: ContentBlock,

    @SerializedName("other")
    val other: Other,

    /** The programme's web page (its "Learn more" link). */
    @SerializedName("link")
    val link: ProgramLink? = null

)

/** A link of the savings programme's content. */
data class ProgramLink(
    @SerializedName("url")
    val url: String?
)
