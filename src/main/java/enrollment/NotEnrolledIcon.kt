package enrollment

import app.events2.Icon
import k7.SerializedName

/**
 * Holds both an animated icon and a static savings-card icon.
 */
data class NotEnrolledIcon(

    @SerializedName("animated")
    val animated: Icon,

    @SerializedName("savingsCard")
    val savingsCard: Icon

)
