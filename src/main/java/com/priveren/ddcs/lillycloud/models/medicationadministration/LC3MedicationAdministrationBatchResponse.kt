package com.priveren.ddcs.lillycloud.models.medicationadministration

/**
 * Medication administration batch response
 */
data class LC3MedicationAdministrationBatchResponse(var medicationAdministrations: List<LC3MedicationAdministrations>)
