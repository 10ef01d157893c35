/*
 * Value type for a label's content, filled by Gson, where the JSON key contentId sets id; only id
 * is declared non-null.
 */
package app.content

public data class LabelInformation(
    @com.google.gson.annotations.SerializedName("contentId") val id: String,
    @com.google.gson.annotations.SerializedName("text") val text: String?,
    @com.google.gson.annotations.SerializedName("title") val title: String?,
    @com.google.gson.annotations.SerializedName("productId") val productId: String?,
    @com.google.gson.annotations.SerializedName("acceptanceVersion") val acceptanceVersion: String?,
)
