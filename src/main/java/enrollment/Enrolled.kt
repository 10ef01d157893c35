package enrollment

import com.google.gson.annotations.SerializedName

/**
 * Content shown when the user already holds a savings card: labels plus card icon.
 */
data class Enrolled(

    @SerializedName("text")
    val text: EnrolledText,

    @SerializedName("icon")
    val icon: EnrolledIcon

) {
    /** [text] as the savings card bindings name it. */
    val enrolledText: EnrolledText get() = text
}
