package com.priveren.ddcs.lillycloud.models.medicationrequests

/**
 * When a dose is to be taken: the event time as an ISO date-time string.
 */
data class LC3Timing(
    var event: String? = null
)
