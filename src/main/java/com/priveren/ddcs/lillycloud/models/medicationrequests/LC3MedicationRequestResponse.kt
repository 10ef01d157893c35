package com.priveren.ddcs.lillycloud.models.medicationrequests

import com.priveren.ddcs.lillycloud.models.LC3Meta

/**
 * C3 Medication Request Response
 *
 * **/
data class LC3MedicationRequestResponse<O, M, R>(
    // metadata field
    var meta: LC3Meta? = null,

    // medication request records
    var results: List<LC3MedicationRequest<O, M, R>>? = null
)
