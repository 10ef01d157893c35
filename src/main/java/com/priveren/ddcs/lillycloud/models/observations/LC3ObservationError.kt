package com.priveren.ddcs.lillycloud.models.observations

import com.priveren.ddcs.lillycloud.models.LC3Identifier

/**
 * Represents an error that occurred during an observation operation.
 *
 * This data class encapsulates information about a specific error related to an observation,
 * including a reason, a numerical error code, and an identifier.
 *
 * @property errorReason A descriptive message explaining the error.
 * @property errorCode A numerical code of the error.
 * @property identifier The [LC3Identifier] associated with the error.
 */
data class LC3ObservationError(
    var errorReason: String,
    var errorCode: Int,
    var identifier: LC3Identifier
)
