/*
 * Pairs a profile item's id and accessibility text with an optional ProfileItemBody. The
 * accessibility text defaults to empty and can be changed after parsing.
 */
package items

import com.google.gson.annotations.SerializedName

data class ProfileItems (

    @SerializedName("id")                 val id                  : String? = null,
    @SerializedName("accessibilityText")  var accessibilityText   : String? = "",
    @SerializedName("text")               val text                : ProfileItemBody? = null

)
