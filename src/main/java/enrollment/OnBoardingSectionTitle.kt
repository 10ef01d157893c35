/*
 * Pairs a section id with its title, read from the JSON key lblTitle.
 */
package enrollment

import com.google.gson.annotations.SerializedName

data class OnBoardingSectionTitle(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("lblTitle")
    val title: String? = null

)
