package com.priveren.ddcs.lillycloud.models.observations

import java.time.Instant

/**
 * Time period with UTC time and timezone offsets for an Observation
 * Contains a Start and End date and datetime for a period of time during which the Observation is relevant
 */
data class LC3EffectivePeriod(
    var start: Instant? = null,//The date and time of the start of the period during which the Observation is relevant
    var startOffsetMinutes: Int=0,//The UTC offset in minutes of the start of the period during which the Observation is relevant
    var end: Instant? = null,//The date and time of the end of the period during which the Observation is relevant
    var endOffsetMinutes: Int=0//The UTC offset in minutes of the end of the period during which the Observation is relevant
)
