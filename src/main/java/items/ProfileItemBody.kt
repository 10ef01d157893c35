/*
 * Holds a profile item's title, description and address text. Only description can be changed
 * after parsing.
 */
package items

import com.google.gson.annotations.SerializedName

data class ProfileItemBody (

    @SerializedName("title")   val title       : String? = null,
    @SerializedName("description") var description : String? = null,
    @SerializedName("addressText")  val addressText: String? = null

)
