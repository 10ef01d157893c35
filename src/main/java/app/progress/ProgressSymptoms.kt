/*
 * Holds one trackable symptom as mapped from JSON by Gson's SerializedName names, with graph axis
 * labels, photo-logging permission and a mutable selection flag.
 */
package app.progress

import com.google.gson.annotations.SerializedName

data class ProgressSymptoms(
    @SerializedName("id") val id: String,
    @SerializedName("analyticsId") val analyticsId: String? = null,
    @SerializedName("text") val text: String,
    @SerializedName("code") private val code: String,
    @SerializedName("system") val system: String,
    @SerializedName("isItemSelected") var isItemSelected: Boolean = false,
    @SerializedName("baselineCode") val baselineCode: String? = null,
    @SerializedName("scale") val scale: String? = null,
    @SerializedName("graphYAxisLabels") val graphYAxisLabels: List<String>,
    @SerializedName("numberOfYAxisLines") val numberOfYAxisLines: Int ? = null,
    @SerializedName("allowPhotoLogging") val allowPhotoLogging: Boolean = false
)
