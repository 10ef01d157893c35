/*
 * Pairs an integer status code with an optional events result.
 */
package com.priveren.ddcs.lillycloud.models.user

data class LC3UserEventsResponse(
    var statusCode: Int,
    var result: LC3UserEventsResult? = null
)
