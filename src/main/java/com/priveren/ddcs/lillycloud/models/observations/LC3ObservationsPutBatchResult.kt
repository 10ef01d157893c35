/*
 * Holds the id list and the error list from a batch put; each defaults to null.
 */
package com.priveren.ddcs.lillycloud.models.observations

data class LC3ObservationsPutBatchResult(
    val ids: List<LC3ObservationPutBatchId>? = null,
    val errors: List<LC3ObservationsPutBatchError>? = null
)
