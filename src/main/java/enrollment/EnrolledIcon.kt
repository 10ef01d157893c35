/*
 * Holds the savings card icon for the enrolled state, as Gson maps it.
 */
package enrollment

import app.events2.Icon
import com.google.gson.annotations.SerializedName

data class EnrolledIcon(

    @SerializedName("savingsCard")
    val savingsCard: Icon

)
