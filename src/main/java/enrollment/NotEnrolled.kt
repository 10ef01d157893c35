package enrollment

import k7.SerializedName

/**
 * Content for users without a card: enrollment labels plus icons.
 */
data class NotEnrolled(

    @SerializedName("text")
    val text: NotEnrolledText,

    @SerializedName("icon")
    val icon: NotEnrolledIcon

)
