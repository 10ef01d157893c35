/*
 * Holds the animated icon and the savings card icon for the not-enrolled state.
 */
package enrollment

import app.events2.Icon
import com.google.gson.annotations.SerializedName

data class NotEnrolledIcon(

    @SerializedName("animated")
    val animated: Icon,

    @SerializedName("savingsCard")
    val savingsCard: Icon

)
