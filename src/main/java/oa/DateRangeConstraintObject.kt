/*
 * Gson-mapped constraint made of a reference date, a period and its unit, defaulting to empty
 * strings or zero.
 */
package oa

import com.google.gson.annotations.SerializedName

data class DateRangeConstraintObject(
    @SerializedName("referenceDate") val referenceDate: String = "",
    @SerializedName("period") val period: Int = 0,
    @SerializedName("unit") val unit: String = ""
)
