/*
 * Wraps a non-null list of LC3MedicationStatement values, which may still be empty.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

data class LC3PostMedicationStatementsRequest(
    val medicationStatements: List<LC3MedicationStatement>
)
