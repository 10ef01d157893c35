/*
 * Wraps a single non-null string id in an immutable data class.
 */
package com.priveren.ddcs.lillycloud.models.observations

data class LC3ObservationPutBatchId(
    val id: String
)
