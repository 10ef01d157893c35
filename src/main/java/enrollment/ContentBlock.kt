package enrollment

import com.google.gson.annotations.SerializedName

/**
 * A block of savings program text: subtitle, description and the label of its button.
 */
data class ContentBlock(

    @SerializedName("lblSubtitle")
    val subtitle: String?,

    @SerializedName("lblDescription")
    val description: String?,

    @SerializedName("btnText")
    val buttonText: String?,

    @SerializedName("lblBody")
    val body: String? = null

)
