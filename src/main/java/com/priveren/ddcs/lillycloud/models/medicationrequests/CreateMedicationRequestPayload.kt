package com.priveren.ddcs.lillycloud.models.medicationrequests

/**
 * C3 Medication Request Payload
 *
 * **/
data class CreateMedicationRequestPayload<O, M, R>(
    // the only key of batch payload
    var records: List<LC3MedicationRequest<O, M, R>>
)
