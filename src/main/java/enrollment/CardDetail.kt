package enrollment

import com.google.gson.annotations.SerializedName

/**
 * Savings card figures shown on the enrolled card: title, amount saved, goal and percent.
 */
data class CardDetail(

    @SerializedName("lblTitle")
    val title: String?,

    @SerializedName("lblAmount")
    val amount: String?,

    @SerializedName("lblGoal")
    val goal: String?,

    @SerializedName("lblPercent")
    val percent: String?

)
