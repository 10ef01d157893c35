package app.events2

import com.google.gson.annotations.SerializedName

/**
 * A date picker limit from the remote configuration: [amount] units of [unit] ("day", "week",
 * "month", "year") from today. Both are held as raw strings.
 */
data class DateConstraint(
    @SerializedName("period")
    val amount: String,
    @SerializedName("unit")
    val unit: String
)
