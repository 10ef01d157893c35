/*
 * Holds a contact cell's optional id and title, read from the keys id and lblTitle.
 */
package items

import com.google.gson.annotations.SerializedName

data class PersonalContactCellItem (
    @SerializedName("id")       val id : String? = null,
    @SerializedName("lblTitle") val title : String? = null,
)
