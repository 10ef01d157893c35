/*
 * Groups the text and icons for the not-enrolled savings card state.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class NotEnrolled(

    @SerializedName("text")
    val text: NotEnrolledText,

    @SerializedName("icon")
    val icon: NotEnrolledIcon

)
