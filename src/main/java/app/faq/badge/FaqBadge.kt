/*
 * Gson model pairing an icon with a content id read from key id.
 */
package app.faq.badge

import app.events2.Icon
import com.google.gson.annotations.SerializedName

class FaqBadge(
    @SerializedName("id")
    val contentId: String? = null,

    @SerializedName("icon")
    val icon: Icon? = null
)
