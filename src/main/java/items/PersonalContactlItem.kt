/*
 * Groups a contact entry's id, optional title and icon with the list of cell ids read from the
 * cellItemIDs key.
 */
package items

import app.events2.Icon
import com.google.gson.annotations.SerializedName

data class PersonalContactlItem (

    @SerializedName("id")           val id           : String,
    @SerializedName("lblTitle")     val title        : String?,
    @SerializedName("icon")         val icon         : Icon,
    @SerializedName("cellItemIDs")  val list         : List<String>

)
