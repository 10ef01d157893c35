package enrollment

import com.google.gson.annotations.SerializedName

/**
 * The acknowledgement shown with the static enrollment: its text block.
 */
data class Acknowledgement(

    @SerializedName("text")
    val text: ContentBlock

)
