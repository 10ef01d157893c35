package com.priveren.vc.common.ui.insights.entity

import androidx.annotation.Keep

/**
 * Holds the encouragement labels and texts for this month and for past months.
 *
 * @param thisMonthEncouragementLabel     label for this month.
 * @param pastMonthEncouragementLabel     label for past months.
 * @param thisMonthEncouragement     encouragement text for this month.
 * @param pastMonthEncouragement     encouragement text for past months.
 */
@Keep
data class EncouragementInfo(
    var thisMonthEncouragementLabel: String? = null,
    var pastMonthEncouragementLabel: String? = null,
    var thisMonthEncouragement: String? = null,
    var pastMonthEncouragement: String? = null,
    var encourageLabel: String? = null
)
