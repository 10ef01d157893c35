package oa

import k7.JsonKey

/**
 * Defaults let parsing succeed when any key is missing.
 */
data class DateRangeConstraintObject(
    @JsonKey("referenceDate") val referenceDate: String = "",
    @JsonKey("period") val period: Int = 0,
    @JsonKey("unit") val unit: String = ""
)
