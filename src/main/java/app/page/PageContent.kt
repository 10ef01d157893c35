/*
 * Holds a page's title, body and image link, filled by Gson from the JSON keys named below.
 */
package app.page

import com.google.gson.annotations.SerializedName

class PageContent {

    @SerializedName("lblTitle")
    var title : String? = null

    @SerializedName("lblBody")
    val body : String? = null

    @SerializedName("image")
    private var imageUrl : String? = null
}
