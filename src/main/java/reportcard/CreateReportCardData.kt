/*
 * Holds report-card creation text read by Gson: lblTitle fills title, lblSubtitle fills body,
 * btnPrimary fills btnTitle.
 */
package reportcard

import com.google.gson.annotations.SerializedName

data class CreateReportCardData(
    @SerializedName("lblTitle")
    val title: String = "",
    @SerializedName("lblSubtitle")
    val body: String = "",
    @SerializedName("btnPrimary")
    val btnTitle: String = "",
)
