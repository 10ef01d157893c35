package com.priveren.ddcs.lillycloud.models.medicationadministration

/**
 * Medication administration batch payload
 * @param M customized metadata type
 */
data class LC3MedicationAdministrationBatchRequest<M>(var medicationAdministrations: List<LC3MedicationAdministration<M>>)
