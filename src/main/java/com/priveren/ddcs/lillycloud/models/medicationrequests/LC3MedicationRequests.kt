package com.priveren.ddcs.lillycloud.models.medicationrequests

/**
 * C3 Medication Requests
 *
 * **/
data class LC3MedicationRequests(
    // status code
    var statusCode: Int,

    // the batch result
    var result: LC3MedicationRequestBatchResult? = null
)
