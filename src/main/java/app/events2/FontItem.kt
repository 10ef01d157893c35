/*
 * Describes a font entry parsed by Gson; size defaults to 0.0 and other fields may be null.
 */
package app.events2

import com.google.gson.annotations.SerializedName

data class FontItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("size") val size: Double = 0.0,
    @SerializedName("brandSpecific") val isBrandSpecific: Boolean? = null,
)
