/*
 * Batch response wrapping a reassignable list of user event responses.
 */
package com.priveren.ddcs.lillycloud.models.user

data class LC3PostUserEventsBatchResponse(
    var userEvents: List<LC3UserEventsResponse>
)
