package com.priveren.ddcs.lillycloud.models.observations

/**
 * Represents the response from a partially successful batch post operation
 * @param ids The successful IDs
 * @param errors The errors that occurred
 */
data class LC3BatchPostSuccessResponse(
    var ids: List<LC3BatchPostPair>,
     var errors: List<LC3ObservationError>
)
