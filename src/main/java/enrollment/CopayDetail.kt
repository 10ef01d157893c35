/*
 * Holds a copay savings card's number and expiry as Gson maps them from JSON.
 */
package enrollment

import com.google.gson.annotations.SerializedName

/**
 * Expiry comes as three separate string fields, which nothing here parses or checks.
 */
data class CopayDetail(

    @SerializedName("savingCardExpires")
    val savingCardExpires: String,

    @SerializedName("savingsCardExpiresMonth")
    val savingsCardExpiresMonth: String,

    @SerializedName("savingsCardExpiresDay")
    val savingsCardExpiresDay: String,

    @SerializedName("savingCardNumber")
    val savingCardNumber: String

)
