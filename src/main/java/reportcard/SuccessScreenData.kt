/*
 * Holds success-screen text read by Gson: the subTitle key fills body, and btnPrimary fills
 * btnTitle.
 */
package reportcard

import com.google.gson.annotations.SerializedName

data class SuccessScreenData(
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subTitle")
    val body: String = "",
    @SerializedName("btnPrimary")
    val btnTitle: String = "",
)
