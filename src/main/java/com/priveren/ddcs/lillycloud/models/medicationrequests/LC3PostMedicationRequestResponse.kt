package com.priveren.ddcs.lillycloud.models.medicationrequests

/**
 * Response from the server after posting medication requests.
 * Contains the results of the medication requests that were posted.
 */
data class LC3PostMedicationRequestResponse(
    var results: List<LC3MedicationRequests>? = null
)
