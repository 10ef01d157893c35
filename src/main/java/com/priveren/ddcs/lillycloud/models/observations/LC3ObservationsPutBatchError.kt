/*
 * Holds the error code, reason and id for one failed entry of a batch put.
 */
package com.priveren.ddcs.lillycloud.models.observations

data class LC3ObservationsPutBatchError(
    val errorCode: String,
    val errorReason: String,
    val id: String
)
