/*
 * Pairs a URL with two optional no-argument callbacks, either of which may be null.
 */
package app.events2

import com.google.gson.annotations.SerializedName

data class ExternalLink(
    @SerializedName("url") val url: String,
    @SerializedName("okCallback") val okCallback: (() -> Unit)?,
    @SerializedName("cancelCallback") val cancelCallback: (() -> Unit)?
)
