/*
 * Holds the search bar placeholder and the no-match title and body texts.
 */
package enrollment

import com.google.gson.annotations.SerializedName

/**
 * A plain class, so equality is by identity and there is no copy.
 */
class SearchText(

    @SerializedName("lblSearchbarPlaceholder")
    val searchTitle: String? = null,

    @SerializedName("lblSearchbarNoMatchesFoundTitle")
    val noResultTitle: String? = null,

    @SerializedName("lblSearchbarNoMatchesFoundDescription")
    val noResultBody: String? = null

)
